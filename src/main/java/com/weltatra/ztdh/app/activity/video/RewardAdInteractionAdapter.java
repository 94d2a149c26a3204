/*
 * Relays reward video playback events to the drama SDK's CustomAdCallback held by the
 * CsjRewardVideoLoadListener that created it. A shown ad reports onShow, a reward arrival reports
 * its rewarded flag through onRewardVerify and stores it in the activity's rewardArrived, and a
 * skip before any reward or a video error reports a failed result. The close, bar click,
 * completion and onRewardVerify callbacks are empty, so onRewardArrived is the only path that can
 * report success.
 */
package com.weltatra.ztdh.app.activity.video;

import android.os.Bundle;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardAdInteractionAdapter implements TTRewardVideoAd.RewardAdInteractionListener {

    public final CsjRewardVideoLoadListener rewardLoadListener;

    public RewardAdInteractionAdapter(CsjRewardVideoLoadListener csjRewardVideoLoadListener) {
        this.rewardLoadListener = csjRewardVideoLoadListener;
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onAdClose() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onAdShow() {
        this.rewardLoadListener.adCallback.onShow("");
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onAdVideoBarClick() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onRewardArrived(boolean rewarded, int rewardType, Bundle bundle) {
        DJXRewardAdResult dJXRewardAdResult = new DJXRewardAdResult(rewarded, null);
        CsjRewardVideoLoadListener csjRewardVideoLoadListener = this.rewardLoadListener;
        // Stored so onSkippedVideo can tell a skip after the reward from one before it;
        // CsjRewardVideoLoadListener resets it to false before each show.
        csjRewardVideoLoadListener.unlockListener.activity.rewardArrived = rewarded;
        csjRewardVideoLoadListener.adCallback.onRewardVerify(dJXRewardAdResult);
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onRewardVerify(boolean verified, int amount, String name, int code, String message) {
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onSkippedVideo() {
        CsjRewardVideoLoadListener csjRewardVideoLoadListener = this.rewardLoadListener;
        // A skip only fails the unlock when no reward has arrived yet
        if (csjRewardVideoLoadListener.unlockListener.activity.rewardArrived) {
            return;
        }
        // Example: a skip after onRewardArrived(true, ...) returns early above, so the callback
        // keeps the earlier success; a skip with no reward yet reports failure here.
        csjRewardVideoLoadListener.adCallback.onRewardVerify(new DJXRewardAdResult(false, null));
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onVideoComplete() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onVideoError() {
        // Unlike a skip, a video error reports failure even if a reward has already arrived.
        this.rewardLoadListener.adCallback.onRewardVerify(new DJXRewardAdResult(false, null));
    }
}
