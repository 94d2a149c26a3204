/*
 * Turns the comic reader back one page by asking the activity to change page in the PREV
 * direction.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.read.page.entities.PageDirection

class PrevPageAction(
    private val activity: ReadComicActivity,
) : () -> Unit {

    override fun invoke() {
        activity.changePage(PageDirection.PREV)
    }
}
