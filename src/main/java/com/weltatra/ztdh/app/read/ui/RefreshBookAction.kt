package com.weltatra.ztdh.app.read.ui

/**
 * Action that calls through to [ReadBookActivity.exitReader].
 */
class RefreshBookAction(private val activity: ReadBookActivity) : () -> Unit {

    override fun invoke() {
        // Only exits the reader, exactly like RefreshReadAction.
        ReadBookActivity.exitReader(activity)
    }
}
