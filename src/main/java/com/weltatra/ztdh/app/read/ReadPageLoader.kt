package com.weltatra.ztdh.app.read

import com.weltatra.ztdh.app.data.entities.BookChapter
import com.weltatra.ztdh.app.read.page.entities.TextChapter
import com.weltatra.ztdh.app.read.page.entities.TextPage
import com.weltatra.ztdh.app.read.ui.ReadPageLoaderCallback

/** Cuts a chapter's text into pages, at a line end where one is near, and hands them to the callback. */
class ReadPageLoader(private val callback: ReadPageLoaderCallback) {
    fun load(chapter: BookChapter, text: String) {
        val pages = ArrayList<TextPage>()
        val offsets = HashMap<Int, Int>()
        var start = 0
        while (start < text.length || pages.isEmpty()) {
            var end = minOf(text.length, start + PAGE_CHARS)
            val lineEnd = text.lastIndexOf('\n', end - 1)
            if (end < text.length && lineEnd > start) {
                end = lineEnd + 1
            }
            offsets[pages.size] = start
            pages.add(TextPage(pages.size, text.substring(start, end)))
            start = end
        }
        callback.onLoaded(TextChapter(chapter.title, chapter, pages), offsets)
    }

    companion object {
        const val PAGE_CHARS = 300
    }
}
