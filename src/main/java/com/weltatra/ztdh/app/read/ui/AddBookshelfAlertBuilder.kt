/*
 * Configures the add-to-bookshelf prompt: the message names the book, OK marks it added and sets
 * RESULT_OK through AddBookConfirmClick, and No removes it through ProgressCancelClick.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.data.entities.Book
import com.weltatra.ztdh.app.read.AlertBuilder
import com.weltatra.ztdh.app.read.AlertDialogBuilder

/**
 * Builds the alert that asks whether to add the book to the bookshelf.
 */
class AddBookshelfAlertBuilder(private val activity: ReadBookActivity, private val book: Book) : (AlertBuilder) -> Unit {

    override fun invoke(alertBuilder: AlertBuilder) {
        val message = activity.getString(R.string.check_add_bookshelf, book.name)
        // The cast throws ClassCastException if any other AlertBuilder type is passed in.
        val builder = alertBuilder as AlertDialogBuilder
        builder.setMessage(message)
        builder.okButton(AddBookConfirmClick(activity))
        builder.noButton(ProgressCancelClick(activity))
    }
}
