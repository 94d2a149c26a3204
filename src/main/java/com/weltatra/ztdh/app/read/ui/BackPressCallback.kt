package com.weltatra.ztdh.app.read.ui

import androidx.activity.OnBackPressedCallback

import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.read.BaseReadAloudService
import com.weltatra.ztdh.app.read.ReadAloudLauncher
import com.weltatra.ztdh.app.read.ReadBookHolder
import com.weltatra.ztdh.app.read.ReadUiHelper
import com.weltatra.ztdh.app.read.ConfigPreferences

/**
 * Handles the back press: leaves search results (then restores or asks about
 * the last progress), pauses read aloud, cancels a selection, or finishes
 * unless the return key is disabled while the menu is hidden.
 */
class BackPressCallback(val activity: ReadComicActivity) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        // Branches are exclusive and ordered: search results first, then read aloud, selection,
        // and finally exit.
        if (activity.isShowingSearchResult) {
            activity.exitSearchMenu()
            // true restores directly, null asks, false leaves the position where the search put
            // it.
            if (activity.restoreChoice == true) {
                ReadBookHolder.restoreLastProgress()
            } else if (activity.restoreChoice == null) {
                ReadUiHelper.alert(
                    activity,
                    R.string.draw,
                    null,
                    ComicRestoreAlertBuilder(activity)
                )
            }
        } else if (BaseReadAloudService.isPlaying()) {
            // Pauses instead of finishing, so a press while audio plays never leaves the reader.
            ReadAloudLauncher.pause(activity)
            ReadUiHelper.showToast(activity, R.string.read_aloud_pause)
        } else if (activity.binding.readView.selectionState.isSelecting) {
            activity.cancelSelection()
        } else if (ConfigPreferences.getBoolean(activity, "disableReturnKey", false)
                .not() || activity.isMenuVisible()
        ) {
            // With disableReturnKey on, back only finishes while the menu is visible; otherwise
            // the press does nothing.
            activity.finish()
        }
    }
}
