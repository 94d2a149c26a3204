/*
 * Builds a new DramaUnlockListener bound to the activity each time it is invoked.
 */
package com.weltatra.ztdh.app.activity.video

/**
 * 创建短剧解锁回调
 */
internal class DramaUnlockListenerFactory(private val activity: DramaDetailActivity) : () -> DramaUnlockListener {
	override fun invoke(): DramaUnlockListener {
		return DramaUnlockListener(activity)
	}
}
