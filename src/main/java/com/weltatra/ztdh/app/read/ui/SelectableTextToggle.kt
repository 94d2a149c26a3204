package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.databinding.ActivityComicReadBinding

/**
 * Enables or disables text selection on the current page's content view.
 */
class SelectableTextToggle(private val binding: ActivityComicReadBinding) : (Boolean) -> Unit {

    override fun invoke(selectable: Boolean) {
        // Applies to curPage only; the flag passes straight through to setSelectAble.
        binding.readView.curPage.binding.contentTextView.setSelectAble(selectable)
    }
}
