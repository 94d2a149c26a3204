/*
 * Reads the free episode count from the activity's intent extra, returning 20 when absent.
 */
package com.weltatra.ztdh.app.activity.video

/**
 * 读取 Intent 中的 key_drama_free_set，默认 20
 */
internal class FreeEpisodeCountLambda(private val activity: DramaDetailActivity) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("key_drama_free_set", 20)
    }
}
