/*
 * Sends one page index to the current, previous and next page views of the read view, so all three
 * keep the same index.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.databinding.ActivityBookReadBinding

class PageIndexUpdateAction(
    private val binding: ActivityBookReadBinding,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        binding.readView.run {
            curPage.updateIndex(index)
            prevPage.updateIndex(index)
            nextPage.updateIndex(index)
        }
    }
}
