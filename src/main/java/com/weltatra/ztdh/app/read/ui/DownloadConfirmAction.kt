/*
 * Runs when the download dialog is confirmed: it reads the one-based start and end chapter numbers
 * from the dialog fields and asks DownloadHelper for that range in zero-based form.
 */
package com.weltatra.ztdh.app.read.ui

import android.content.DialogInterface

import com.weltatra.ztdh.app.data.entities.Book
import com.weltatra.ztdh.app.databinding.DialogDownloadChoiceBinding
import com.weltatra.ztdh.app.read.DownloadHelper

class DownloadConfirmAction(
    private val alertBinding: DialogDownloadChoiceBinding,
    private val activity: BaseReadBookActivity,
    private val book: Book,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        // An empty start field becomes 0, which turns into -1 below. Text that is not a number
        // makes toInt throw NumberFormatException.
        val start = alertBinding.editStart.text!!.toString()
            .let { if (it.isEmpty()) 0 else it.toInt() }
        val end = alertBinding.editEnd.text!!.toString()
            .let { if (it.isEmpty()) book.totalChapterNum else it.toInt() }
        // Both bounds drop by one. Fields "3" and "10" request chapters 2 through 9.
        DownloadHelper.downloadChapters(activity, book, start - 1, end - 1)
    }
}
