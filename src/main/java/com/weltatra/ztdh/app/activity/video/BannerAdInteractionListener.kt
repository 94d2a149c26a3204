/*
 * Banner ad click, show and render success or failure callbacks from the ad SDK arrive here; each
 * of the four handlers only reads the activity's tag.
 */
package com.weltatra.ztdh.app.activity.video

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Banner 广告交互回调
 */
internal class BannerAdInteractionListener(val activity: DramaDetailActivity) : TTNativeExpressAd.ExpressAdInteractionListener {
	override fun onAdClicked(view: View?, type: Int) {
		activity.tag
	}

	override fun onAdShow(view: View?, type: Int) {
		activity.tag
	}

	override fun onRenderFail(view: View?, message: String, code: Int) {
		activity.tag
	}

	override fun onRenderSuccess(view: View?, width: Float, height: Float) {
		activity.tag
	}
}
