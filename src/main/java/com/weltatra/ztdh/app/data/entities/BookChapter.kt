package com.weltatra.ztdh.app.data.entities

/** One chapter of a book, with the address its text comes from. */
class BookChapter(val index: Int, val title: String, private val url: String) {
    fun getAbsoluteURL(): String = url
}
