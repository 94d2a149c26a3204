/*
 * Returns the key_drama_lock_set int extra from the activity's intent, or 10 if absent.
 */
package com.weltatra.ztdh.app.activity.video

/**
 * 读取 Intent 中的 key_drama_lock_set，默认 10
 */
internal class LockSetLambda(private val activity: DramaDetailActivity) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("key_drama_lock_set", 10)
    }
}
