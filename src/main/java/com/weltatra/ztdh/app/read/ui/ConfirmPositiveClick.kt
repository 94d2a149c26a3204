package com.weltatra.ztdh.app.read.ui

import android.content.DialogInterface

import com.weltatra.ztdh.app.read.ReadBookHolder

/**
 * Positive button handler of the restore dialog.
 * Records that the user chose to restore and calls [ReadBookHolder.restoreLastProgress].
 */
class ConfirmPositiveClick(val activity: ReadBookActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // A true choice is kept so later checks can restore without asking again.
        activity.restoreChoice = true
        ReadBookHolder.restoreLastProgress()
    }
}
