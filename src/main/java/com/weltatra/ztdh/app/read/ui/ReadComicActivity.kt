/*
 * The comic reader fetches the title's detail and hands it to VideoDetailConsumer. openEpub
 * unpacks the downloaded .epub into chapter triples, and loadChapter gives one chapter's text to
 * ReadPageLoader. The paginated chapter comes back through ReadPageLoaderCallback to
 * onChapterLoaded. That sets the page map, then lets the base class store the chapter, clamp the
 * page and call upContent. Page state lives in the shared ReadBookHolder, which resetReadState
 * clears. Numbered ReadComicActionRunnable steps do the remaining work: step 0 after the epub is
 * read, 1 on destroy, 2 for a relayout, 3 for a menu refresh and 4 for a tap.
 */
package com.weltatra.ztdh.app.read.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.PopupMenu
import com.weltatra.ztdh.app.data.entities.Book
import com.weltatra.ztdh.app.data.entities.BookChapter
import com.weltatra.ztdh.app.databinding.ActivityComicReadBinding
import com.weltatra.ztdh.app.read.BaseReadAloudService
import com.weltatra.ztdh.app.read.ConfigPreferences
import com.weltatra.ztdh.app.read.ReadAloudLauncher
import com.weltatra.ztdh.app.read.ReadBookHolder
import com.weltatra.ztdh.app.read.ReadPageLoader
import com.weltatra.ztdh.app.read.page.entities.PageDirection
import com.weltatra.ztdh.app.read.page.entities.TextChapter
import dialog.LoadingDialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Job

/** The comic reader: opens the title's .epub (extras "id" and "typeId") and shows its chapters page by page. */
class ReadComicActivity : BaseReadBookActivity(), PopupMenu.OnMenuItemClickListener {
    lateinit var binding: ActivityComicReadBinding
    /**
     * The 0-based index into chapters that is being shown.
     */
    var chapterIndex = 0
    var currentEpisodeIndex = 0
    var lastUpdateTime = 0L
    var loadJob: Job? = null
    /**
     * Created on first use of value, which onDestroy also triggers.
     */
    val handler = lazy { Handler(Looper.getMainLooper()) }
    val hideRunnable = lazy<Runnable> { ReadComicActionRunnable(this, 5) }

    /** How long the menu stays up, in ms; negative keeps it up. */
    val autoHideDelay get() = ConfigPreferences.getLong(this, "autoHideDelay", 5000L)

    /** The .epub's chapters: title, text and entry name. */
    var chapters: List<Triple<String, String, String>> = emptyList()
    private val menuHelper by lazy(ReadHelperProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComicReadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears shared state left by an earlier reader before the callback below is registered,
        // because the reset sets callBack to null.
        resetReadState()
        ReadBookHolder.callBack = { upContent() }
        // Text selection is on unless the setting turns it off.
        SelectableTextToggle(binding)(ConfigPreferences.getBoolean(this, "selectText", true))
        binding.readView.curPage.binding.contentTextView.setOnClickListener {
            // A tap closes the menu if it is showing and otherwise runs step 4.
            if (isMenuVisible()) setMenuShown(false) else ReadComicActionRunnable(this, 4).run()
        }
        binding.readMenu.binding.run {
            // Previous goes through PrevPageAction, while next calls changePage directly and does
            // nothing on the last page.
            tvPre.setOnClickListener { PrevPageAction(this@ReadComicActivity)() }
            tvNext.setOnClickListener { changePage(PageDirection.NEXT) }
            tvChangeSource.setOnClickListener { ChangeSourceMenuClick(this@ReadComicActivity)(it) }
            tvSetting.setOnClickListener { ReadSettingPopup(this@ReadComicActivity).show() }
            tvReadAloud.setOnClickListener {
                // Toggles read aloud, then relabels the button to match.
                if (BaseReadAloudService.isPlaying()) ReadAloudLauncher.pause(this@ReadComicActivity)
                else ReadAloudLauncher.play(this@ReadComicActivity)
                binding.readMenu.updateState()
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = BackPressCallback(this@ReadComicActivity)(this)
        })
        // The menu starts hidden.
        setMenuShown(false)
        LoadingDialogHelper.show(this)
        // A missing "id" extra is sent as 0. The detail goes to VideoDetailConsumer with 2, and
        // errors go to ReadComicResultConsumer with 0.
        apiService.getBookDetail(intent.getIntExtra("id", 0), intent.getStringExtra("typeId"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VideoDetailConsumer(this, 2), ReadComicResultConsumer(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every posted step (a null token matches all of them) before step 1 runs.
        handler.value.removeCallbacksAndMessages(null)
        ReadComicActionRunnable(this, 1).run()
    }

    /** The detail names the chapter to read (its 1-based episode). */
    fun updateEpisode(episode: Int) {
        // The episode is 1-based, so episode 3 gives chapterIndex 2.
        chapterIndex = episode - 1
        ReadBookHolder.book = Book(videoDetailBack.id, videoDetailBack.name, videoDetailBack.episodeList.size, chapterIndex)
    }

    /** Reads the downloaded .epub (a zip of XHTML chapters), then shows the current chapter. */
    fun openEpub(file: File) {
        // Keeps only .xhtml entries, sorted by name as text, so "ch10.xhtml" comes before
        // "ch2.xhtml". use closes the zip once the list is built, so every entry is read inside
        // the block.
        chapters = ZipFile(file).use { zip ->
            zip.entries().toList().filter { it.name.endsWith(".xhtml") }.sortedBy { it.name }.map {
                val html = zip.getInputStream(it).readBytes().toString(Charsets.UTF_8)
                // The title comes from the first title element, or the entry name if there is
                // none. The dot does not match line breaks, so a title that spans lines also falls
                // back to the entry name.
                val title = Regex("<title>(.*?)</title>").find(html)?.groupValues?.get(1) ?: it.name
                // Takes the text between the first "<body>" and the first "</body>". A body tag
                // with attributes does not match "<body>", and then the whole document is kept.
                val body = html.substringAfter("<body>").substringBefore("</body>")
                // The HTML becomes trimmed plain text. The entry name is kept for the chapter's
                // URL fragment.
                Triple(title, Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY).toString().trim(), it.name)
            }
        }
        // Step 0 runs only after chapters has been filled.
        ReadComicActionRunnable(this, 0).run()
    }

    /** Shows chapter index from its 1-based page. */
    fun loadChapter(page: Int, index: Int) {
        // An index outside chapters returns at once and changes nothing.
        val (title, text, entry) = chapters.getOrNull(index) ?: return
        chapterIndex = index
        ReadBookHolder.book?.durChapterIndex = index
        // Page 1 gives pageIndex 0, and ContentLoadBlock passes pageIndex + 1 to reload the same
        // page.
        ReadBookHolder.pageIndex = page - 1
        // The chapter's URL is the detail's url, then "#", then the entry name.
        ReadPageLoader(ReadPageLoaderCallback(this)).load(BookChapter(index, title, videoDetailBack.url + "#" + entry), text)
    }

    override fun onChapterLoaded(chapter: TextChapter, pages: HashMap<Int, Int>) {
        // Set before super, whose upContent call builds the indicator from this map's size.
        binding.readView.curPage.setPages(pages)
        super.onChapterLoaded(chapter, pages)
    }

    override fun upContent() {
        binding.readView.refresh()
        binding.readView.curPage.updateIndex(ReadBookHolder.pageIndex)
        binding.readMenu.refresh()
    }

    fun refreshMenu() {
        // For example, pageIndex 2 of 10 pages shows "3/10".
        binding.readMenu.binding.titleBar.subtitle = "${ReadBookHolder.pageIndex + 1}/${ReadBookHolder.pageCount}"
    }

    fun isMenuVisible() = binding.readMenu.visibility == View.VISIBLE

    fun setMenuShown(shown: Boolean) {
        binding.readMenu.visibility = if (shown) View.VISIBLE else View.GONE
    }

    fun cancelSelection() {
        binding.readView.curPage.binding.contentTextView.cancelSelection()
    }

    /** Lays the chapter out again. */
    fun applyLayoutChange() {
        // Posted to the main looper, so the relayout runs after the current message finishes.
        handler.value.post(ReadComicActionRunnable(this, 2))
    }

    override fun onMenuItemClick(item: MenuItem) = menuHelper.onMenuItemClick(item)

    companion object {
        @JvmField
        var initFlag = 0

        @JvmStatic
        fun resetReadState() {
            // Pauses read aloud and empties every shared reading field, so the next reader starts
            // with no book, no chapter, page 0, no pending restore and no callback.
            BaseReadAloudService.pause = true
            ReadBookHolder.book = null
            ReadBookHolder.textChapter = null
            ReadBookHolder.pageIndex = 0
            ReadBookHolder.pendingRestoreProgress = null
            ReadBookHolder.callBack = null
        }
    }
}
