/*
 * Handles the outcome of one reward video load started by CsjDramaUnlockListener.showCustomAd:
 * every callback dismisses the loading dialog, and a successful load attaches a
 * RewardAdInteractionAdapter and shows the ad over the detail activity. The unlock listener and
 * the SDK's CustomAdCallback are kept as fields so the adapter can reach both.
 */
package com.weltatra.ztdh.app.activity.video;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import dialog.LoadingDialogHelper;

public final class CsjRewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    public final CsjDramaUnlockListener unlockListener;

    public final IDJXDramaUnlockListener.CustomAdCallback adCallback;

    public CsjRewardVideoLoadListener(CsjDramaUnlockListener csjDramaUnlockListener, IDJXDramaUnlockListener.CustomAdCallback customAdCallback) {
        this.unlockListener = csjDramaUnlockListener;
        this.adCallback = customAdCallback;
    }

    @Override
    public final void onError(int code, String message) {
        LoadingDialogHelper.dismiss();
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public final void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        LoadingDialogHelper.dismiss();
        // Cleared before the ad is shown so a reward from an earlier ad cannot make a skip of this
        // one look rewarded; RewardAdInteractionAdapter sets and reads it.
        this.unlockListener.activity.rewardArrived = false;
        rewardVideoAd.setRewardAdInteractionListener(new RewardAdInteractionAdapter(this));
        rewardVideoAd.showRewardVideoAd(this.unlockListener.activity);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public final void onRewardVideoCached() {
        LoadingDialogHelper.dismiss();
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public final void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
        LoadingDialogHelper.dismiss();
    }
}
