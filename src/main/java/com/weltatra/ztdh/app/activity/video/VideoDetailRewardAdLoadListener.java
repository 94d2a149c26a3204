/*
 * Receives the outcome of a reward-video ad request for VideoDetailActivity. Every callback closes
 * the loading dialog, so it disappears whether the ad loads, is cached or fails.
 */
package com.weltatra.ztdh.app.activity.video;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import dialog.LoadingDialogHelper;

public final class VideoDetailRewardAdLoadListener implements TTAdNative.RewardVideoAdListener {
    public final VideoDetailActivity activity;

    public VideoDetailRewardAdLoadListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    @Override
    public void onError(int code, String message) {
        VideoDetailActivity.onRewardLoadError(this.activity);
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        VideoDetailActivity.onRewardLoaded(this.activity);
        // The ad is stored first, and the activity's rewardAdListener is attached before
        // showRewardVideoAd so it receives the show, reward and close events.
        this.activity.rewardVideoAd = ad;
        LoadingDialogHelper.dismiss();
        TTRewardVideoAd rewardVideoAd = this.activity.rewardVideoAd;
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(this.activity.rewardAdListener);
            this.activity.rewardVideoAd.showRewardVideoAd(this.activity);
        }
    }

    @Override
    public void onRewardVideoCached() {
        VideoDetailActivity.onRewardCached(this.activity);
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        VideoDetailActivity.onRewardAdCached(this.activity);
        LoadingDialogHelper.dismiss();
        // The cached instance replaces any ad stored earlier and is not shown here.
        this.activity.rewardVideoAd = ad;

    }
}
