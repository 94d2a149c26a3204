package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.read.ReadBookHolder
import kotlinx.coroutines.CoroutineScope

/** Lays the current chapter out again at the same page. */
class ContentLoadBlock(private val activity: ReadComicActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadChapter(ReadBookHolder.pageIndex + 1, activity.chapterIndex)
    }
}
