package com.weltatra.ztdh.app.data.entities

/** A book or comic being read: its chapter count and the chapter the reader is on (0-based). */
class Book(val id: Int, val name: String, val totalChapterNum: Int, var durChapterIndex: Int)
