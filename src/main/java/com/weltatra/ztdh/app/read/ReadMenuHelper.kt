package com.weltatra.ztdh.app.read

import android.view.MenuItem
import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.read.ui.ReadComicActivity

/** Acts on the items of the reader's change-source menu. */
class ReadMenuHelper(private val activity: ReadComicActivity) {
    fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_download) {
            activity.showDownloadDialog()
        }
        return true
    }
}
