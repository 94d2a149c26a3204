package com.weltatra.ztdh.app.read.ui

import android.app.Activity
import android.content.DialogInterface

import com.weltatra.ztdh.app.read.ReadBookHolder

/**
 * Confirm click handler for add-to-bookshelf in alert dialog.
 * Marks the book as added and sets the activity result.
 */
class AddBookConfirmClick(private val activity: ReadBookActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // Only this button sets RESULT_OK; the negative button removes the book instead.
        ReadBookHolder.addedToBookshelf = true
        activity.setResult(Activity.RESULT_OK)
    }
}
