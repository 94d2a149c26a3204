package com.weltatra.ztdh.app.read.ui

import android.content.DialogInterface

import com.weltatra.ztdh.app.read.ReadBookHolder

/**
 * Cancel handler of the restore dialog: drops the pending progress
 * and records that the user declined.
 */
class ResetDialogNeutral(private val activity: ReadBookActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // Dismissing the dialog counts as declining, identical to the negative button in
        // ResetDialogCancel.
        ReadBookHolder.pendingRestoreProgress = null
        activity.restoreChoice = false
    }
}
