package com.weltatra.ztdh.app.read

import com.weltatra.ztdh.app.data.entities.Book
import com.weltatra.ztdh.app.read.page.entities.TextChapter

/** The book being read and the reader's place in it. */
object ReadBookHolder {
    var book: Book? = null
    var textChapter: TextChapter? = null
    var pageIndex = 0
    val pageCount get() = textChapter?.pageSize ?: 0
    var chapterUrlHidden = false
    var addedToBookshelf = false

    /** The page to go back to: the one left for a search result, or the one saved by an earlier read. */
    var pendingRestoreProgress: Int? = null

    /** Shows the current page again once the place has changed. */
    var callBack: (() -> Unit)? = null

    fun restoreLastProgress() {
        pendingRestoreProgress?.let { pageIndex = it }
        pendingRestoreProgress = null
        callBack?.invoke()
    }
}
