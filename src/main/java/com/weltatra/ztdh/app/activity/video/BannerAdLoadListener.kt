/*
 * Receives the banner load result: with a non-empty list, the first ad is stored on the activity
 * and then shown, while errors and empty lists only read the tag.
 */
package com.weltatra.ztdh.app.activity.video

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Banner 广告加载回调，加载成功后显示第一条
 */
internal class BannerAdLoadListener(val activity: DramaDetailActivity) : TTAdNative.NativeExpressAdListener {
	override fun onError(code: Int, message: String) {
		activity.tag
	}

	override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
		if (ads.isNotEmpty()) {
			activity.tag
			activity.mBannerAd = ads[0]
			activity.showBanner()
		} else {
			activity.tag
		}
	}
}
