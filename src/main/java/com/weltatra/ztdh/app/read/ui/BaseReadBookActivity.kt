package com.weltatra.ztdh.app.read.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.net.bean.PraiseBack
import com.library.net.bean.VideoDetailBack
import com.library.net.http.ApiService
import com.weltatra.ztdh.app.base.AppExecutor
import com.weltatra.ztdh.app.read.ReadBookHolder
import com.weltatra.ztdh.app.read.ReadUiHelper
import com.weltatra.ztdh.app.read.ScreenBrightnessHelper
import com.weltatra.ztdh.app.read.SearchResult
import com.weltatra.ztdh.app.read.page.entities.PageDirection
import com.weltatra.ztdh.app.read.page.entities.TextChapter

/** What the novel and comic readers share: the title's detail, the place in it, turning pages, search and downloads. */
abstract class BaseReadBookActivity : AppCompatActivity() {
    /** The answer to the restore question: null not asked yet. */
    var restoreChoice: Boolean? = null
    var isShowingSearchResult = false
    lateinit var videoDetailBack: VideoDetailBack
    var praiseBack: PraiseBack? = null
    val apiService: ApiService get() = AppExecutor.instance.apiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The brightness chosen in the settings popup holds for every reader opened after.
        ScreenBrightnessHelper.window = window
    }

    /** Shows ReadBookHolder's current page. */
    abstract fun upContent()

    open fun onChapterLoaded(chapter: TextChapter, pages: HashMap<Int, Int>) {
        ReadBookHolder.textChapter = chapter
        ReadBookHolder.pageIndex = ReadBookHolder.pageIndex.coerceIn(0, chapter.pageSize - 1)
        upContent()
    }

    fun changePage(direction: PageDirection) {
        val index = ReadBookHolder.pageIndex + when (direction) {
            PageDirection.PREV -> -1
            PageDirection.NEXT -> 1
            PageDirection.NONE -> 0
        }
        if (index in 0 until ReadBookHolder.pageCount) {
            ReadBookHolder.pageIndex = index
            upContent()
        }
    }

    /** Goes to a search result, keeping the page left for the way back. */
    fun openSearchResult(result: SearchResult) {
        ReadBookHolder.pendingRestoreProgress = ReadBookHolder.pageIndex
        ReadBookHolder.pageIndex = result.pageIndex
        isShowingSearchResult = true
        upContent()
    }

    fun exitSearchMenu() {
        isShowingSearchResult = false
    }

    fun showDownloadDialog() {
        ReadBookHolder.book?.let { ReadUiHelper.alert(this, null, null, DownloadChoiceAlertAction(this, it)) }
    }
}
