/*
 * Tracks a reward-video ad that unlocks playback on the detail page. Every callback reports to its
 * own hook on VideoDetailActivity; only onRewardArrived and onAdClose act further. A valid reward
 * stores the current time under "movie_ad_time", which VideoDetailConsumer checks before the next
 * play, and closing a rewarded ad removes the watch-ad view and starts playback.
 */
package com.weltatra.ztdh.app.activity.video;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.weltatra.ztdh.app.video.YJStandardVideoController;
import com.tencent.mmkv.MMKV;

import util.ToastHelper;

import xyz.doikki.videoplayer.controller.IControlComponent;

public final class VideoDetailRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final VideoDetailActivity activity;
    /**
     * Set by a valid reward and cleared when that ad closes, so each ad needs its own reward.
     */
    public boolean rewarded = false;

    public VideoDetailRewardInteractionListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;

    }

    @Override
    public void onAdClose() {
        VideoDetailActivity.onRewardAdClosed(this.activity);
        // An ad closed without a valid reward keeps the watch-ad view in place and does not start
        // playback.
        if (this.rewarded) {
            this.rewarded = false;
            // The watch view is reset first, then taken out of both the controller's layout and
            // its component list so it no longer takes part in playback control.
            this.activity.watchAdView.setup(false, 0, null);
            YJStandardVideoController controller = this.activity.videoController;
            IControlComponent adView = this.activity.watchAdView;

            controller.removeView(adView.getView());
            controller.controlComponents.remove(adView);
            // Clearing the field lets the next play-address response build a new watch view.
            this.activity.watchAdView = null;
            this.activity.startPlay();

        }
    }

    @Override
    public void onAdShow() {
        VideoDetailActivity.onRewardAdShown(this.activity);

    }

    @Override
    public void onAdVideoBarClick() {
        VideoDetailActivity.onRewardBarClicked(this.activity);

    }

    @Override
    public void onRewardArrived(boolean rewardValid, int rewardType, Bundle bundle) {
        VideoDetailActivity.onRewardArrival(this.activity);
        if (rewardValid) {
            this.rewarded = true;
            ToastHelper.show(VideoDetailActivity.getToastContext(this.activity), "奖励已领取");
            VideoDetailActivity.onRewardGranted(this.activity);
            // Only a valid reward updates the stored time; an invalid one leaves the previous
            // value in place.
            MMKV.defaultMMKV().putLong("movie_ad_time", System.currentTimeMillis());

        }
    }

    @Override
    public void onRewardVerify(boolean verified, int amount, String name, int code, String message) {
        VideoDetailActivity.onRewardVerified(this.activity);

    }

    @Override
    public void onSkippedVideo() {
        VideoDetailActivity.onRewardSkipped(this.activity);

    }

    @Override
    public void onVideoComplete() {
        VideoDetailActivity.onRewardVideoCompleted(this.activity);

    }

    @Override
    public void onVideoError() {
        VideoDetailActivity.onRewardVideoFailed(this.activity);

    }
}
