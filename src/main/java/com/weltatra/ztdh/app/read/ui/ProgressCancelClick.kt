package com.weltatra.ztdh.app.read.ui

import android.content.DialogInterface

/**
 * Negative button handler of the add-to-bookshelf dialog: removes the book,
 * then runs [RefreshReadAction].
 */
class ProgressCancelClick(private val activity: ReadBookActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // Declining the add removes the book; the passed action then exits the reader.
        activity.viewModel.removeFromBookshelf(RefreshReadAction(activity))
    }
}
