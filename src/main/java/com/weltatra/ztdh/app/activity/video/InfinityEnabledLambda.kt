/*
 * Returns the key_drama_enable_infinity boolean from the activity's intent, so a missing extra
 * means true.
 */
package com.weltatra.ztdh.app.activity.video

/**
 * 读取 Intent 中的 key_drama_enable_infinity，默认 true
 */
internal class InfinityEnabledLambda(private val activity: DramaDetailActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.intent.getBooleanExtra("key_drama_enable_infinity", true)
    }
}
