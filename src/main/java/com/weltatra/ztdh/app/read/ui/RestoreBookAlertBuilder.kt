/*
 * Configures the restore-progress prompt: yes restores through ConfirmPositiveClick, while no and
 * cancelling both clear the pending progress and set restoreChoice to false.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.read.AlertBuilder
import com.weltatra.ztdh.app.read.AlertDialogBuilder

/**
 * Builds the alert that asks whether to restore the last reading progress.
 */
class RestoreBookAlertBuilder(private val activity: ReadBookActivity) : (AlertBuilder) -> Unit {

    override fun invoke(alertBuilder: AlertBuilder) {
        val builder = alertBuilder as AlertDialogBuilder
        builder.setMessageRes(R.string.restore_last_book_process)

        builder.yesButton(ConfirmPositiveClick(activity))
        builder.noButton(ResetDialogCancel(activity))
        // Dismissing without pressing a button is handled the same as no.
        builder.onCancelled(ResetDialogNeutral(activity))
    }
}
