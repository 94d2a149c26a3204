/*
 * Reacts to playback of a reward video started for one episode. onRewardArrived records whether
 * the reward was verified, and onAdClose acts only on that flag, so the reward must arrive before
 * the close. On close it dismisses the lock popup and unlocks the episode in memory. It then works
 * out the block of episodes that block belongs to and appends that range to the JSON cache in
 * SharedPreferences.
 */
package com.weltatra.ztdh.app.activity.video;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.library.net.bean.ShortVideoCacheBean;

import java.util.ArrayList;

/**
 * 激励视频交互监听器
 */
public final class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoLoadListener loader;
    /**
     * Set by onRewardArrived and cleared by onAdClose, which unlocks only when it is true, so
     * closing an unverified ad unlocks nothing.
     */
    public boolean rewardGranted;

    public RewardVideoInteractionListener(RewardVideoLoadListener loader) {
        this.loader = loader;
    }

    /**
     * The playback callbacks here and below are no-ops; only onRewardArrived and onAdClose change
     * state.
     */
    @Override
    public final void onAdShow() {
    }

    @Override
    public final void onAdVideoBarClick() {
    }

    @Override
    public final void onVideoError() {
    }

    @Override
    public final void onAdClose() {
        if (this.rewardGranted) {
            // Clearing the flag first means a second close callback cannot unlock or save the same
            // range again.
            this.rewardGranted = false;
            // lockPopup may be null when no popup was shown, so dismiss is guarded.
            if (this.loader.activity.lockPopup != null) {
                this.loader.activity.lockPopup.dismiss();
            }
            // Unlocks in memory before saving, so the screen reflects the unlock even though the
            // preference write is deferred.
            this.loader.activity.unlockEpisode(this.loader.index);
            // 找出当前集所在的解锁区间
            int endNumber = this.loader.activity.freeCount;
            // Steps endNumber from freeCount by unlockCount until it reaches the 1-based episode
            // index+1. E.g. freeCount 3, unlockCount 5, index 4: episode 5, endNumber 3 → 8, start
            // 4, range 4–8.
            for (int currentIndex = this.loader.index + 1; endNumber < currentIndex; endNumber += this.loader.activity.unlockCount) {
            }
            int startNumber = endNumber - this.loader.activity.unlockCount + 1;
            
            ShortVideoCacheBean.NumLockBean lockBean = new ShortVideoCacheBean.NumLockBean();
            lockBean.setFrom(startNumber);
            lockBean.setTo(endNumber);
            
            // 获取或创建缓存
            String cachedJson = LocalShortVideoActivity.prefsForRead(this.loader.activity).getString(LocalShortVideoActivity.videoId + "_shortVideo_" + LocalShortVideoActivity.typeId, "");
            Gson gson = new Gson();
            ShortVideoCacheBean cacheBean;
            
            if (!TextUtils.isEmpty(cachedJson)) {
                cacheBean = gson.fromJson(cachedJson, ShortVideoCacheBean.class);
                // Appends without checking for an existing equal range, so unlocking the same
                // block twice stores it twice.
                cacheBean.getLockList().add(lockBean);
            } else {
                // A new cache records the current videoId and typeId and holds only this range.
                cacheBean = new ShortVideoCacheBean();
                cacheBean.setVideoId(LocalShortVideoActivity.videoId);
                cacheBean.setTypeId(LocalShortVideoActivity.typeId);
                ArrayList<ShortVideoCacheBean.NumLockBean> lockList = new ArrayList<>();
                lockList.add(lockBean);
                cacheBean.setLockList(lockList);
            }
            
            // Saves under the key reported by getSpKey; apply() commits to memory now and writes
            // to disk later, without reporting failure.
            LocalShortVideoActivity.prefsForWrite(this.loader.activity).edit().putString(cacheBean.getSpKey(), gson.toJson(cacheBean)).apply();
        }
    }

    @Override
    public final void onVideoComplete() {
    }

    @Override
    public final void onSkippedVideo() {
    }

    @Override
    public final void onRewardVerify(boolean verified, int coins, String rewardName, int errorCode, String msg) {
    }

    /**
     * 获得奖励
     *
     * @param verified 是否验证成功
     */
    @Override
    public final void onRewardArrived(boolean verified, int coins, Bundle extra) {
        // Overwrites rather than accumulates, so the last value received decides whether closing
        // unlocks.
        this.rewardGranted = verified;
    }

}
