/*
 * Sets up a chapter alert by titling the dialog with the chapter title and wiring a
 * ChapterConfirmAction for this book and activity as the positive button.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.data.entities.Book
import com.weltatra.ztdh.app.data.entities.BookChapter
import com.weltatra.ztdh.app.read.AlertBuilder
import com.weltatra.ztdh.app.read.AlertDialogBuilder

class ChapterAlertAction(
    private val chapter: BookChapter,
    private val book: Book,
    private val activity: ReadComicActivity,
) : (AlertBuilder) -> Unit {

    override fun invoke(alert: AlertBuilder) {
        // The cast throws ClassCastException if any other AlertBuilder implementation is passed
        // in.
        val builder = alert as AlertDialogBuilder
        builder.setTitle(chapter.title)
        builder.setPositiveButton(ChapterConfirmAction(book, chapter, activity))
        builder.setNegativeButton(null)
    }
}
