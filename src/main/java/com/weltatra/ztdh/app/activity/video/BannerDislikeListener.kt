/*
 * Handles the banner's dislike menu: showing and cancelling do nothing, while picking a reason
 * clears the ad container, hides the banner row and drops the stored ad reference.
 */
package com.weltatra.ztdh.app.activity.video

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike

/**
 * Banner 广告不感兴趣回调，选择后移除并隐藏 Banner
 */
internal class BannerDislikeListener(val activity: DramaDetailActivity) : TTAdDislike.DislikeInteractionCallback {
	override fun onShow() {
		// 不需要实现
	}

	override fun onCancel() {
		// 不需要实现
	}

	override fun onSelected(position: Int, value: String, enforce: Boolean) {
		activity.tag
		activity.mViewBinding.fmContent.removeAllViews()
		activity.mViewBinding.rlBanner.visibility = View.GONE
		activity.mBannerAd = null
	}
}
