/*
 * Creates a new ReadMenuHelper bound to the comic activity on each call.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.read.ReadMenuHelper

class ReadHelperProvider(
    private val activity: ReadComicActivity,
) : () -> ReadMenuHelper {

    override fun invoke(): ReadMenuHelper = ReadMenuHelper(activity)
}
