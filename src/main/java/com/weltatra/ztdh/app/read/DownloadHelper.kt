package com.weltatra.ztdh.app.read

import android.content.Context
import com.weltatra.ztdh.app.base.AppExecutor
import com.weltatra.ztdh.app.data.entities.Book
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import util.ToastHelper

/** Keeps chapters' text on the device, so the reader opens them without the network. */
object DownloadHelper {
    fun chapterFile(context: Context, bookId: Int, index: Int) = File(context.filesDir, "book_cache/$bookId/$index.txt")

    /** Downloads chapters start..end (0-based, both included, kept within the book). */
    fun downloadChapters(context: Context, book: Book, start: Int, end: Int) {
        val api = AppExecutor.instance.apiService
        Observable.range(0, book.totalChapterNum).filter { it in start..end }
            .concatMap { index ->
                api.getChapter(book.id, index).doOnNext {
                    val file = chapterFile(context, book.id, index)
                    file.parentFile!!.mkdirs()
                    file.writeText(it.data.title + "\n" + it.data.content)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { ToastHelper.show(context, "网络异常，请稍后再试") }, { ToastHelper.show(context, "下载完成") })
    }
}
