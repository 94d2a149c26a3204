/*
 * A dialog callback that records the chosen chapter as the book's current one and then has the
 * comic reader open it.
 */
package com.weltatra.ztdh.app.read.ui

import android.content.DialogInterface
import com.weltatra.ztdh.app.data.entities.Book
import com.weltatra.ztdh.app.data.entities.BookChapter

/** Opens the confirmed chapter at its first page. */
class ChapterConfirmAction(
    private val book: Book,
    private val chapter: BookChapter,
    private val activity: ReadComicActivity,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        book.durChapterIndex = chapter.index
        // The page argument is 1-based, so 1 opens the first page.
        activity.loadChapter(1, chapter.index)
    }
}
