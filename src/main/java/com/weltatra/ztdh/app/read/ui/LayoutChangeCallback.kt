package com.weltatra.ztdh.app.read.ui

/**
 * Applies the activity's layout changes when notified; the flag itself is ignored.
 */
class LayoutChangeCallback(private val activity: ReadComicActivity) : (Boolean) -> Unit {

    override fun invoke(arg: Boolean) {
        // Every notification, true or false, triggers the same layout update.
        activity.applyLayoutChange()
    }
}
