/*
 * Receives click, show and render callbacks for the local short-video activity's express banner
 * ad. Each callback only reads the activity's tag into a local and takes no further action, so ad
 * interaction leaves the activity's state unchanged.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class LocalShortVideoAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final LocalShortVideoActivity activity;

    public LocalShortVideoAdInteractionListener(LocalShortVideoActivity localShortVideoActivity) {
        this.activity = localShortVideoActivity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onAdClicked(View view, int type) {
        String tag = this.activity.tag;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onAdShow(View view, int type) {
        String tag = this.activity.tag;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onRenderFail(View view, String message, int code) {
        String tag = this.activity.tag;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onRenderSuccess(View view, float width, float height) {
        String tag = this.activity.tag;
    }
}
