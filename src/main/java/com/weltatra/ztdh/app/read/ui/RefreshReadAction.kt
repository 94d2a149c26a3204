package com.weltatra.ztdh.app.read.ui

/**
 * Action run after the book is removed; calls through to [ReadBookActivity.exitReader].
 */
class RefreshReadAction(private val activity: ReadBookActivity) : () -> Unit {

    override fun invoke() {
        // Passed to removeFromBookshelf by ProgressCancelClick; it only exits the reader.
        ReadBookActivity.exitReader(activity)
    }
}
