/*
 * Stores a new page map on the reader activity and passes that map to the current page view.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.databinding.ActivityBookReadBinding

import java.util.HashMap

class PagesUpdateAction(
    private val activity: ReadBookActivity,
    private val binding: ActivityBookReadBinding,
) : (HashMap<Int, Int>) -> Unit {

    override fun invoke(pages: HashMap<Int, Int>) {
        activity.pages = pages
        // This reads activity.pages back after the assignment, so the page view holds the same map
        // the activity keeps.
        binding.readView.curPage.setPages(activity.pages)
    }
}
