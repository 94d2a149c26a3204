/*
 * Receives interaction callbacks for the express ad shown in LocalVipShortVideoActivity. Each of
 * the four callbacks only reads the activity's tag into a local, so clicks, shows and render
 * results change no state here.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class ShortVideoAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final LocalVipShortVideoActivity activity;

    public ShortVideoAdInteractionListener(LocalVipShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        String tag = this.activity.tag;
    }

    @Override
    public void onAdShow(View view, int type) {
        String tag = this.activity.tag;
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        String tag = this.activity.tag;

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        String tag = this.activity.tag;

    }
}
