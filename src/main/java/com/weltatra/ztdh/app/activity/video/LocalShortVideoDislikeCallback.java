/*
 * Handles the dislike dialog of the local short-video activity's banner ad. Choosing a dislike
 * reason clears the ad content container, hides the banner row and drops the activity's reference
 * to the ad. Cancelling or showing the dialog does nothing.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.weltatra.ztdh.app.databinding.ActivityViewPager2Binding;

public final class LocalShortVideoDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final LocalShortVideoActivity activity;

    public LocalShortVideoDislikeCallback(LocalShortVideoActivity localShortVideoActivity) {
        this.activity = localShortVideoActivity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onCancel() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onSelected(int position, String value, boolean enforce) {
        LocalShortVideoActivity localShortVideoActivity = this.activity;
        ((ActivityViewPager2Binding) LocalShortVideoActivity.bindingForAdContent(localShortVideoActivity)).fmContent.removeAllViews();
        ((ActivityViewPager2Binding) LocalShortVideoActivity.bindingForBanner(localShortVideoActivity)).rlBanner.setVisibility(View.GONE);
        // Nulled after the views are cleared, leaving the activity with no banner ad held.
        localShortVideoActivity.bannerAd = null;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onShow() {
    }
}
