/*
 * Returns the key_drama_insert_draw_ad_config string extra, or null when the intent lacks it.
 */
package com.weltatra.ztdh.app.activity.video

/**
 * 读取 Intent 中的 key_drama_insert_draw_ad_config
 */
internal class InsertDrawAdConfigLambda(private val activity: DramaDetailActivity) : () -> String? {
	override fun invoke(): String? =
		activity.intent.getStringExtra("key_drama_insert_draw_ad_config")
}
