package com.weltatra.ztdh.app.activity.video

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import dialog.LoadingDialogHelper

/**
 * Shows the loaded reward ad over the drama detail page; its result goes to the drama SDK through
 * RewardVideoAdListener. Every load outcome closes the loading dialog.
 */
internal class RewardAdLoadCallback(
	val callback: IDJXDramaUnlockListener.CustomAdCallback,
	val activity: DramaDetailActivity
) : TTAdNative.RewardVideoAdListener {
	override fun onError(code: Int, message: String?) {
		LoadingDialogHelper.dismiss()
	}

	override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
		LoadingDialogHelper.dismiss()
		// A new ad starts without a reward, so that its skip is reported as one.
		activity.isRewardArrived = false
		ad.setRewardAdInteractionListener(RewardVideoAdListener(callback, activity))
		ad.showRewardVideoAd(activity)
	}

	override fun onRewardVideoCached() {
		LoadingDialogHelper.dismiss()
	}

	override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
		LoadingDialogHelper.dismiss()
	}
}
