/*
 * Keeps the novel reader's shelf as a string set of book ids in the default shared preferences,
 * together with a saved page for each book and chapter. The book id comes from the activity's "id"
 * extra, 0 when missing.
 */
package com.weltatra.ztdh.app.read.ui

import android.preference.PreferenceManager
import com.weltatra.ztdh.app.read.ReadBookHolder

/** The novel reader's bookshelf and saved places, kept in the app's preferences. */
class ReadBookViewModel(private val activity: ReadBookActivity) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
    private val bookId get() = activity.intent.getIntExtra("id", 0).toString()

    fun inBookshelf() = prefs.getStringSet("bookshelf", emptySet())!!.contains(bookId)

    /**
     * The + and - operators return new sets, and the whole set is written back.
     */
    fun addToBookshelf() = setShelf(prefs.getStringSet("bookshelf", emptySet())!! + bookId)

    fun removeFromBookshelf(success: () -> Unit) {
        setShelf(prefs.getStringSet("bookshelf", emptySet())!! - bookId)
        success()
    }

    private fun setShelf(ids: Set<String>) = prefs.edit().putStringSet("bookshelf", ids).apply()

    /**
     * For example, book 12 and chapter 3 use the key "progress_12_3". The result is 0 when nothing
     * is saved.
     */
    fun savedPage(chapter: Int) = prefs.getInt("progress_${bookId}_$chapter", 0)

    /**
     * Does nothing until a Book exists; stores the page under the book's current chapter.
     */
    fun savePage() {
        val book = ReadBookHolder.book ?: return
        prefs.edit().putInt("progress_${bookId}_${book.durChapterIndex}", ReadBookHolder.pageIndex).apply()
    }
}
