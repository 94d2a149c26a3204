/*
 * Relays rewarded video events to the drama unlock callback: showing is reported, a reward's
 * validity is passed on and saved on the activity, and a video error yields a failed result.
 * Click, close, complete and verify events do nothing.
 */
package com.weltatra.ztdh.app.activity.video

import android.os.Bundle
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * 激励视频交互回调，把奖励结果转交给短剧解锁回调
 */
internal class RewardVideoAdListener(
	val callback: IDJXDramaUnlockListener.CustomAdCallback,
	val activity: DramaDetailActivity
) : TTRewardVideoAd.RewardAdInteractionListener {
	override fun onAdShow() {
		callback.onShow("")
	}

	override fun onAdVideoBarClick() { }

	override fun onAdClose() { }

	override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
		val result = DJXRewardAdResult(isRewardValid)
		activity.isRewardArrived = isRewardValid
		callback.onRewardVerify(result)
	}

	override fun onSkippedVideo() {
		// Checks the flag set in onRewardArrived so that a skip after a valid reward does not
		// report a second, failing result.
		if (!activity.isRewardArrived) {
			val result = DJXRewardAdResult(false)
			callback.onRewardVerify(result)
		}
	}

	override fun onVideoComplete() { }

	override fun onVideoError() {
		val result = DJXRewardAdResult(false)
		callback.onRewardVerify(result)
	}

	override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) { }
}
