/*
 * Fills in the comic reader's restore dialog and stores the answer in the activity's
 * restoreChoice.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.read.AlertBuilder
import com.weltatra.ztdh.app.read.AlertDialogBuilder
import com.weltatra.ztdh.app.read.ReadBookHolder

/** The comic reader's question after a search: back to the page left, or stay. */
class ComicRestoreAlertBuilder(private val activity: ReadComicActivity) : (AlertBuilder) -> Unit {
    override fun invoke(alertBuilder: AlertBuilder) {
        // The cast assumes the builder that ReadUiHelper.alert passes in; any other AlertBuilder
        // throws ClassCastException.
        val builder = alertBuilder as AlertDialogBuilder
        builder.setMessageRes(R.string.restore_last_book_process)
        builder.yesButton {
            activity.restoreChoice = true
            ReadBookHolder.restoreLastProgress()
        }
        // The no button and cancelling share this handler, so both drop the saved page and count
        // as declining.
        val decline: (Any) -> Unit = {
            ReadBookHolder.pendingRestoreProgress = null
            activity.restoreChoice = false
        }
        builder.noButton(decline)
        builder.onCancelled(decline)
    }
}
