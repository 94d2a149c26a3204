/*
 * Converts the intent's play duration from seconds to milliseconds; 15 gives 15000, and a missing
 * extra gives 0.
 */
package com.weltatra.ztdh.app.activity.video

/**
 * 读取 Intent 中的 key_drama_play_duration（秒），换算为毫秒
 */
internal class PlayDurationLambda(private val activity: DramaDetailActivity) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("key_drama_play_duration", 0) * 1000
    }
}
