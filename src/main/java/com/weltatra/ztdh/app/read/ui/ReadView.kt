/*
 * ReadView stacks three PageViews and fills them from ReadBookHolder's chapter and page index on
 * each refresh; the two neighbours stay hidden. PageView pairs a ContentTextView with a
 * "page/pages" label, whose count comes from the map passed to setPages. ContentTextView shows a
 * TextPage and highlights from the read-aloud offset to the end of that sentence.
 */
package com.weltatra.ztdh.app.read.ui

import android.content.Context
import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.weltatra.ztdh.app.read.ReadBookHolder
import com.weltatra.ztdh.app.read.page.entities.TextPage

/** The reading area: the current page, with the pages before and after it kept ready. */
class ReadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val prevPage = PageView(context)
    val nextPage = PageView(context)
    val curPage = PageView(context)
    val selectionState = SelectionState()

    init {
        prevPage.visibility = View.GONE
        nextPage.visibility = View.GONE
        addView(prevPage)
        addView(nextPage)
        addView(curPage)
    }

    fun refresh() {
        val chapter = ReadBookHolder.textChapter
        val index = ReadBookHolder.pageIndex
        // getPage returns null outside the chapter, so on the first or last page the neighbour is
        // blanked. A null chapter blanks all three pages.
        prevPage.setContent(chapter?.getPage(index - 1))
        curPage.setContent(chapter?.getPage(index))
        nextPage.setContent(chapter?.getPage(index + 1))
    }

    inner class SelectionState {
        /**
         * Only a selection on the current page counts.
         */
        val isSelecting get() = curPage.binding.contentTextView.hasSelection()
    }
}

/** One page: its text and its place ("page/pages"). */
class PageView(context: Context) : LinearLayout(context) {
    class Binding(val contentTextView: ContentTextView, val tvIndex: TextView)

    val binding = Binding(ContentTextView(context), TextView(context))
    var index = 0
    /**
     * Only the map's size is used, as the page count in the label.
     */
    private var pageMap = HashMap<Int, Int>()

    init {
        orientation = VERTICAL
        addView(binding.contentTextView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(binding.tvIndex)
    }

    fun updateIndex(index: Int) {
        this.index = index
        // For example, index 2 with 10 entries shows "3/10".
        binding.tvIndex.text = "${index + 1}/${pageMap.size}"
    }

    fun setPages(pages: HashMap<Int, Int>) {
        pageMap = pages
        // Redraws the label with the new count and the same index.
        updateIndex(index)
    }

    fun setContent(page: TextPage?) = binding.contentTextView.setPage(page)
}

/** A page's text, with the part being read aloud marked, and optionally selectable. */
class ContentTextView(context: Context) : AppCompatTextView(context) {
    fun setSelectAble(selectable: Boolean) = setTextIsSelectable(selectable)

    fun setPage(page: TextPage?) {
        // A null page shows empty text.
        val text = SpannableString(page?.text ?: "")
        val pos = page?.aloudPos ?: -1
        // An offset of -1, or one past the text, means no highlight.
        if (pos in text.indices) {
            // The highlight ends just after the next '。' or newline, or at the end of the text. In
            // "ab。cd" with pos 0, end is 3, covering "ab。".
            val end = text.indexOfAny(charArrayOf('。', '\n'), pos).let { if (it < 0) text.length else it + 1 }
            text.setSpan(BackgroundColorSpan(Color.YELLOW), pos, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(text)
    }

    /**
     * Does nothing when the text is not a Spannable.
     */
    fun cancelSelection() = (text as? Spannable)?.let { Selection.removeSelection(it) }
}
