/*
 * Returns the intent's from_gid long extra, or -1 when it is missing.
 */
package com.weltatra.ztdh.app.activity.video

/**
 * 读取 Intent 中的 from_gid，默认 -1
 */
internal class FromGidLambda(private val activity: DramaDetailActivity) : () -> Long {
	override fun invoke(): Long = activity.intent.getLongExtra("from_gid", -1L)
}
