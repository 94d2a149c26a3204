/*
 * Handles the dislike menu of the detail page's banner ad. Choosing a reason reports it to
 * VideoDetailActivity, then empties the rlBanner container and hides it; cancelling or showing the
 * menu does nothing.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class VideoDetailDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final VideoDetailActivity activity;

    public VideoDetailDislikeCallback(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        VideoDetailActivity.onBannerDisliked(this.activity);
        VideoDetailActivity.getBinding(this.activity).rlBanner.removeAllViews();
        VideoDetailActivity.getViewBinding(this.activity).rlBanner.setVisibility(View.GONE);

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
}
