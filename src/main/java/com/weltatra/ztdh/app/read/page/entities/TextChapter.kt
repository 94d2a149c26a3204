package com.weltatra.ztdh.app.read.page.entities

import com.weltatra.ztdh.app.data.entities.BookChapter

/** A chapter's text cut into pages. */
class TextChapter(val title: String, val chapter: BookChapter, val pages: List<TextPage>) {
    val pageSize get() = pages.size

    fun getPage(index: Int): TextPage? = pages.getOrNull(index)

    /** The characters on the pages before pageIndex. */
    fun getReadLength(pageIndex: Int): Int = pages.take(pageIndex).sumOf { it.text.length }
}

/** One page of text; aloudPos is the offset being read aloud on it, -1 for none. */
class TextPage(val index: Int, val text: String) {
    var aloudPos = -1

    fun upPageAloudSpan(pos: Int) {
        aloudPos = pos
    }
}
