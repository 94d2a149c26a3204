package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.read.page.entities.TextChapter

/** Hands a paginated chapter to its reader. */
class ReadPageLoaderCallback(private val activity: BaseReadBookActivity) {
    fun onLoaded(chapter: TextChapter, pages: HashMap<Int, Int>) = activity.onChapterLoaded(chapter, pages)
}
