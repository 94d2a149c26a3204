/*
 * Unlocks drama episodes through a rewarded video ad. unlockFlowStart confirms the unlock at once
 * with the ad method and the activity's lockSet. When the SDK asks for an ad, showCustomAd shows a
 * loading dialog and loads a rewarded video, handing the SDK callback to RewardAdLoadCallback so
 * the reward outcome can be reported back.
 */
package com.weltatra.ztdh.app.activity.video

import adconfig.AdConfigReader
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import dialog.LoadingDialogHelper
import store.PageIdBuilder

/**
 * 短剧解锁回调：通过激励视频广告解锁
 */
internal class DramaUnlockListener(val activity: DramaDetailActivity) : IDJXDramaUnlockListener {
	override fun showCustomAd(
		drama: DJXDrama,
		callback: IDJXDramaUnlockListener.CustomAdCallback
	) {
		LoadingDialogHelper.show(activity)

		// The slot id is kept on the activity, and the ad slot below reads it back from there.
		activity.adId = AdConfigReader.read(
			"GOMORE_SHORT_EXCITATION",
			"EVERY_EPISODE_PAGE_ID",
			PageIdBuilder.getTaskIds(activity.mSetting))
		TTAdSdk.getAdManager().createAdNative(activity)
			.loadRewardVideoAd(
				AdSlot.Builder()
					.setCodeId(activity.adId)
					.setAdLoadType(TTAdLoadType.LOAD)
					.build(),
				RewardAdLoadCallback(callback, activity))
	}

	override fun unlockFlowStart(
		drama: DJXDrama,
		callback: IDJXDramaUnlockListener.UnlockCallback,
		map: Map<String, *>?
	) {
		callback.onConfirm(DJXDramaUnlockInfo(
			drama.id, activity.lockSet, DJXDramaUnlockMethod.METHOD_AD, false))
	}

	override fun unlockFlowEnd(
		drama: DJXDrama,
		status: IDJXDramaUnlockListener.UnlockErrorStatus?,
		map: Map<String, *>?) { }
}
