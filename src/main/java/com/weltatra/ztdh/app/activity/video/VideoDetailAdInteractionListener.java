/*
 * Forwards each event of the detail page's banner express ad, namely click, show, render failure
 * and render success, to its own static hook on VideoDetailActivity. None of the event arguments
 * are passed on, so the hooks learn only which event happened.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class VideoDetailAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final VideoDetailActivity activity;

    public VideoDetailAdInteractionListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        VideoDetailActivity.onBannerClicked(this.activity);
    }

    @Override
    public void onAdShow(View view, int type) {
        VideoDetailActivity.onBannerShown(this.activity);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        VideoDetailActivity.onBannerRenderFailed(this.activity);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        VideoDetailActivity.onBannerRendered(this.activity);

    }
}
