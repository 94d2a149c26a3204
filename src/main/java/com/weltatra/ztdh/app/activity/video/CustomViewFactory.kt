/*
 * Each call returns a new DramaPopupHolder bound to the activity.
 */
package com.weltatra.ztdh.app.activity.video

class CustomViewFactory(private val activity: DramaDetailActivity) : () -> DramaPopupHolder {

    override fun invoke(): DramaPopupHolder {
        return DramaPopupHolder(
            activity
        )
    }
}
