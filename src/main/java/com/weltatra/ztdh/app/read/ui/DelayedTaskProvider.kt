package com.weltatra.ztdh.app.read.ui

/**
 * Provides the activity's runnable task.
 */
class DelayedTaskProvider(private val activity: ReadBookActivity) : () -> Runnable {

    override fun invoke(): Runnable {
        // Returns a new runnable per call; 5 is passed to ReadBookRunnable unchanged.
        return ReadBookRunnable(activity, 5)
    }
}
