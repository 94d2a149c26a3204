package com.weltatra.ztdh.app.read.ui

import androidx.lifecycle.lifecycleScope

import com.weltatra.ztdh.app.read.BaseReadAloudService
import com.weltatra.ztdh.app.read.ReadBookHolder
import com.weltatra.ztdh.app.read.ReadUiHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the chapter position being read aloud. While read aloud is playing,
 * moves the aloud highlight on the current page and refreshes the content.
 */
class ChapterStartLauncher(val activity: ReadComicActivity) : (Int) -> Unit {
    override fun invoke(chapterOffset: Int) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Positions that arrive while read aloud is not playing are dropped without moving
            // anything.
            if (BaseReadAloudService.isPlaying()) {
                val textChapter = ReadBookHolder.textChapter
                if (textChapter != null) {
                    val pageIndex = ReadBookHolder.pageIndex
                    // Subtracting the length before this page makes chapterOffset page-relative,
                    // e.g. 1250 - 1000 = 250.
                    val newPos = chapterOffset - textChapter.getReadLength(pageIndex)
                    // A missing page skips the span update, but the content is still refreshed.
                    textChapter.getPage(pageIndex)?.upPageAloudSpan(newPos)
                    ReadUiHelper.refreshContent(activity)
                }
            }
        }
    }
}
