/*
 * The novel reader fetches the title's detail and builds the shared Book from it. It then loads a
 * chapter's text from a downloaded file if one exists, or from the server otherwise, and hands it
 * to the page loader. onChapterLoaded updates the page indexes and lets the base class store the
 * chapter, clamp the page and redraw; it may also offer to go back to a saved page. Page turns go
 * through the base class's changePage, which writes ReadBookHolder.pageIndex and calls upContent.
 * onStop saves the reading place through saveProgress.
 */
package com.weltatra.ztdh.app.read.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.library.net.http.ApiFactory
import com.weltatra.ztdh.app.data.entities.Book
import com.weltatra.ztdh.app.data.entities.BookChapter
import com.weltatra.ztdh.app.databinding.ActivityBookReadBinding
import com.weltatra.ztdh.app.read.DownloadHelper
import com.weltatra.ztdh.app.read.ReadBookHolder
import com.weltatra.ztdh.app.read.ReadUiHelper
import com.weltatra.ztdh.app.read.page.entities.PageDirection
import com.weltatra.ztdh.app.read.page.entities.TextChapter
import dialog.LoadingDialogHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The novel reader (extras "id" and "typeId"): the chapter from the device or the server, page by page. */
class ReadBookActivity : BaseReadBookActivity() {
    lateinit var binding: ActivityBookReadBinding
    var pages = HashMap<Int, Int>()
    /**
     * The chapter to open once the detail arrives; it also becomes the new Book's current chapter.
     */
    var episodePosition = 0
    val viewModel by lazy { ReadBookViewModel(this) }
    private val pageLoader by lazy(TextProcessorFactory(this))
    private val saveProgress by lazy(DelayedTaskProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookReadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears whatever an earlier reader session left in the shared ReadBookHolder before this
        // session sets its own callback and book.
        ReadComicActivity.resetReadState()
        ReadBookHolder.callBack = { upContent() }
        // The book is on the shelf while it is read; leaving asks whether it stays there.
        ReadBookHolder.addedToBookshelf = viewModel.inBookshelf()
        // inBookshelf is read before this call, so addedToBookshelf records whether the book was
        // on the shelf before this visit.
        viewModel.addToBookshelf()
        // Tapping the page text turns forward one page; changePage ignores the tap on the last
        // page.
        binding.readView.curPage.binding.contentTextView.setOnClickListener { changePage(PageDirection.NEXT) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val book = ReadBookHolder.book
                // Back leaves at once when the book was already shelved or no Book was built.
                // Otherwise AddBookshelfAlertBuilder asks whether the book stays on the shelf.
                if (ReadBookHolder.addedToBookshelf || book == null) exitReader(this@ReadBookActivity)
                else ReadUiHelper.alert(this@ReadBookActivity, null, null, AddBookshelfAlertBuilder(this@ReadBookActivity, book))
            }
        })
        LoadingDialogHelper.show(this)
        // A missing "id" extra is sent as 0.
        apiService.getBookDetail(intent.getIntExtra("id", 0), intent.getStringExtra("typeId"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This handler runs for every response. The Book below reads videoDetailBack,
                // which must already be set by the time the Book is built.
                VideoPraiseResponseHandler(this, true)(it)
                if (it.code == 200) {
                    // The Book takes the title's id and name, the episode list's size as the
                    // chapter count, and episodePosition as the current chapter.
                    ReadBookHolder.book = Book(videoDetailBack.id, videoDetailBack.name, videoDetailBack.episodeList.size, episodePosition)
                    loadChapter(episodePosition)
                }
            }, { NetworkErrorConsumer(this)(it) })
    }

    /**
     * Saves the reading place each time the activity leaves the screen; saveProgress is created on
     * first use.
     */
    override fun onStop() {
        super.onStop()
        saveProgress.run()
    }

    /** The chapter's text, downloaded earlier or asked of the server. */
    fun loadChapter(index: Int) {
        val id = videoDetailBack.id
        val file = DownloadHelper.chapterFile(this, id, index)
        // Both sources give one string whose first line is the title and the rest the body: the
        // file is read on the io thread, and the server's title and content are joined with a
        // newline.
        val text = if (file.exists()) Observable.fromCallable { file.readText() }
        else apiService.getChapter(id, index).map { it.data.title + "\n" + it.data.content }
        text.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A new chapter starts at its first page.
                ReadBookHolder.pageIndex = 0
                // For example, id 7 and index 2 give the base URL followed by
                // "api/book/chapter?id=7&index=2".
                val url = ApiFactory.baseUrl() + "api/book/chapter?id=$id&index=$index"
                // The text splits at the first newline, so "Ch 1\nText" gives title "Ch 1" and
                // body "Text". With no newline, both title and body are the whole string.
                pageLoader.load(BookChapter(index, it.substringBefore('\n'), url), it.substringAfter('\n'))
            }, { NetworkErrorConsumer(this)(it) })
    }

    /** Offers to go back to the page saved by an earlier read. */
    override fun onChapterLoaded(chapter: TextChapter, pages: HashMap<Int, Int>) {
        // The page indexes are updated before the base class redraws through upContent.
        PagesUpdateAction(this, binding)(pages)
        super.onChapterLoaded(chapter, pages)
        // Assumes the Book built after the detail loaded. The saved page is looked up by the
        // book's current chapter.
        val saved = viewModel.savedPage(ReadBookHolder.book!!.durChapterIndex)
        // Asked only while restoreChoice is still null. A saved page of 0 is both the first page
        // and the missing default, so it is never offered.
        if (saved > 0 && restoreChoice == null) {
            ReadBookHolder.pendingRestoreProgress = saved
            ReadUiHelper.alert(this, null, null, RestoreBookAlertBuilder(this))
        }
    }

    override fun upContent() {
        binding.readView.refresh()
        // Keeps the page indicator in step with the page just drawn.
        PageIndexUpdateAction(binding)(ReadBookHolder.pageIndex)
    }

    companion object {
        @JvmField
        var initFlag = 0

        @JvmStatic
        fun exitReader(activity: ReadBookActivity) = activity.finish()
    }
}
