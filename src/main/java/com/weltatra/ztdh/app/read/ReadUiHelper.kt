/*
 * Small helpers for the reader screens. They build and show alert dialogs through
 * AlertDialogBuilder, show toasts from string resources, enable the download menu item, and redraw
 * the comic reader's page view.
 */
package com.weltatra.ztdh.app.read

import android.app.Activity
import android.view.Menu
import androidx.appcompat.app.AlertDialog
import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.read.ui.ReadComicActivity
import util.ToastHelper

/** The reader's dialogs, toasts and menus. */
object ReadUiHelper {
    /**
     * Title and message are set before init runs, so init can replace them. A null id leaves that
     * part unset.
     */
    fun alert(activity: Activity, titleId: Int?, messageId: Int?, init: (AlertBuilder) -> Unit): AlertDialog {
        val builder = AlertDialogBuilder(activity)
        titleId?.let { builder.builder.setTitle(it) }
        messageId?.let { builder.setMessageRes(it) }
        init(builder)
        return builder.show()
    }

    fun showToast(activity: Activity, messageId: Int) {
        ToastHelper.show(activity, activity.getString(messageId))
    }

    /** Chapters can be downloaded once the book is known. */
    fun setupMenu(menu: Menu, activity: Activity) {
        menu.findItem(R.id.menu_download).isEnabled = ReadBookHolder.book != null
    }

    fun refreshContent(activity: ReadComicActivity) {
        activity.binding.readView.refresh()
    }
}
