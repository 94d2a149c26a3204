/*
 * Removes the banner ad of LocalVipShortVideoActivity when the user picks a dislike reason:
 * onSelected empties fmContent, hides rlBanner and drops the bannerAd reference, while onCancel
 * and onShow do nothing.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.weltatra.ztdh.app.databinding.ActivityViewPager2Binding;

public final class LocalVipDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final LocalVipShortVideoActivity activity;

    public LocalVipDislikeCallback(LocalVipShortVideoActivity localVipShortVideoActivity) {
        this.activity = localVipShortVideoActivity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onCancel() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onSelected(int position, String value, boolean enforce) {
        LocalVipShortVideoActivity localVipShortVideoActivity = this.activity;
        // Hide the banner once the user dismissed the ad
        ((ActivityViewPager2Binding) LocalVipShortVideoActivity.bindingForDislikeContent(localVipShortVideoActivity)).fmContent.removeAllViews();
        ((ActivityViewPager2Binding) LocalVipShortVideoActivity.bindingForDislikeBanner(localVipShortVideoActivity)).rlBanner.setVisibility(View.GONE);
        // The reference is cleared only after the views are emptied and hidden, so bannerAd is
        // null exactly when the banner is gone this way.
        localVipShortVideoActivity.bannerAd = null;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onShow() {
    }
}
