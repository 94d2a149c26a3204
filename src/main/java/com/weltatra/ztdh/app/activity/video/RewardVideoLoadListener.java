/*
 * Receives the result of a reward-video load for one episode index. Every callback closes the
 * loading dialog. A failed load also shows a retry toast. A successful load attaches a
 * RewardVideoInteractionListener bound to this loader and plays the ad over the activity.
 */
package com.weltatra.ztdh.app.activity.video;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import dialog.LoadingDialogHelper;
import util.ToastHelper;

/**
 * 激励视频广告加载监听器
 */
public final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    public final LocalShortVideoActivity activity;
    public final int index;

    public RewardVideoLoadListener(LocalShortVideoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onError(int code, String msg) {
        LoadingDialogHelper.dismiss();
        ToastHelper.show(this.activity, "获取广告失败！请稍后重试");
    }

    @Override
    public final void onRewardVideoCached() {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ad) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        LoadingDialogHelper.dismiss();
        // The interaction listener reads activity and index through this loader, so they must stay
        // set while the ad plays.
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
        ad.showRewardVideoAd(this.activity);
    }

}
