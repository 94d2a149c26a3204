package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.read.ReadPageLoader

/**
 * Creates the page loader with a callback bound to the activity.
 */
class TextProcessorFactory(
    private val activity: ReadBookActivity
) : () -> ReadPageLoader {

    override fun invoke(): ReadPageLoader {
        // Each call builds a new loader and callback; nothing is cached.
        return ReadPageLoader(ReadPageLoaderCallback(activity))
    }
}
