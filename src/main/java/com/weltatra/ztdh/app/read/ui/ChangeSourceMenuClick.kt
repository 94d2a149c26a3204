package com.weltatra.ztdh.app.read.ui

import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.read.ReadUiHelper

/**
 * Click handler for the change-source button. Shows a popup menu inflated from
 * R.menu.book_read_change_source; item clicks go to the activity's menu listener.
 */
class ChangeSourceMenuClick(private val activity: ReadComicActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // Anchored to the clicked view, so the menu appears next to the button.
        val popupMenu = PopupMenu(activity, view)
        popupMenu.inflate(R.menu.book_read_change_source)
        val menu = popupMenu.menu
        // Setup runs after inflate and before show, so the items exist when configured.
        ReadUiHelper.setupMenu(menu, activity)
        popupMenu.setOnMenuItemClickListener(activity)
        popupMenu.show()
    }
}
