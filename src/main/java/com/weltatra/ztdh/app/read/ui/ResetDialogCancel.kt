package com.weltatra.ztdh.app.read.ui

import android.content.DialogInterface

import com.weltatra.ztdh.app.read.ReadBookHolder

/**
 * Negative button handler of the restore dialog: drops the pending progress
 * and records that the user declined.
 */
class ResetDialogCancel(private val activity: ReadBookActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // Clears the pending progress so nothing restores it; false marks the question as
        // answered, unlike null.
        ReadBookHolder.pendingRestoreProgress = null
        activity.restoreChoice = false
    }
}
