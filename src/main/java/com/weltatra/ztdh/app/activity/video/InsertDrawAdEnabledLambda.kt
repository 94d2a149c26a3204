/*
 * Returns the key_drama_insert_draw_ad boolean extra from the activity's intent, false when
 * absent.
 */
package com.weltatra.ztdh.app.activity.video

/**
 * 读取 Intent 中的 key_drama_insert_draw_ad，默认 false
 */
internal class InsertDrawAdEnabledLambda(private val activity: DramaDetailActivity) : () -> Boolean {
	override fun invoke(): Boolean =
		activity.intent.getBooleanExtra("key_drama_insert_draw_ad", false)
}
