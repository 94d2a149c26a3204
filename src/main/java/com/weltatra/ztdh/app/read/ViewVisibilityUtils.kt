/*
 * Shows or hides a view; hide uses GONE, so the view also gives up its layout space.
 */
package com.weltatra.ztdh.app.read

import android.view.View

object ViewVisibilityUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
