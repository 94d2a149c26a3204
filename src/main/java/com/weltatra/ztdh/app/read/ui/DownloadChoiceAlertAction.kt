/*
 * Builds the download-range dialog by inflating its layout, filling in a default chapter range,
 * and handing the view and a DownloadConfirmAction to the dialog builder. The confirm action gets
 * the same binding, so it reads whatever the user typed into these fields.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.data.entities.Book
import com.weltatra.ztdh.app.databinding.DialogDownloadChoiceBinding
import com.weltatra.ztdh.app.read.AlertBuilder
import com.weltatra.ztdh.app.read.AlertDialogBuilder
import com.weltatra.ztdh.app.read.ThemeColorUtils

class DownloadChoiceAlertAction(
    private val activity: BaseReadBookActivity,
    private val book: Book,
) : (AlertBuilder) -> Unit {

    override fun invoke(alert: AlertBuilder) {
        val alertBinding = DialogDownloadChoiceBinding.inflate(activity.layoutInflater).apply {
            root.setBackgroundColor(ThemeColorUtils.getBackgroundColor(root.context))
            // durChapterIndex is zero-based and the field is one-based, so index 4 shows "5". The
            // range runs from the current chapter to the last one.
            editStart.setText((book.durChapterIndex + 1).toString())
            editEnd.setText(book.totalChapterNum.toString())
        }
        val builder = alert as AlertDialogBuilder
        // The provider returns this binding's root, so the dialog shows the view configured above
        // and not a new inflation.
        builder.setCustomView(DownloadChoiceViewProvider(alertBinding))
        builder.setPositiveButton(DownloadConfirmAction(alertBinding, activity, book))
        builder.setNegativeButton(null)
    }
}
