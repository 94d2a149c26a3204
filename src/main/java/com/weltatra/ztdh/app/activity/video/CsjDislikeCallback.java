/*
 * Removes the banner ad from the detail screen when the user picks a dislike reason. onSelected
 * tells the activity, clears fmContent, hides rlBanner and drops the bannerAd reference. Cancel
 * and show do nothing.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.weltatra.ztdh.app.databinding.AcShortvideodetailBinding;

/**
 * 短剧详情页 - 穿山甲不喜欢回调
 */
public final class CsjDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final CSJShortVideoDetailActivity activity;

    public CsjDislikeCallback(CSJShortVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        CSJShortVideoDetailActivity.onBannerDisliked(activity);
        // 清理广告视图
        AcShortvideodetailBinding binding = (AcShortvideodetailBinding) CSJShortVideoDetailActivity.getContentBinding(activity);
        // Both binding getters are cast to the same binding type, so fmContent and rlBanner come
        // from one layout.
        binding.fmContent.removeAllViews();
        ((AcShortvideodetailBinding) CSJShortVideoDetailActivity.getBannerBinding(activity)).rlBanner.setVisibility(View.GONE);
        // Nulling bannerAd after the views are cleared leaves the activity with no banner to
        // reuse.
        activity.bannerAd = null;
    }

    @Override
    public final void onShow() {
    }
}
