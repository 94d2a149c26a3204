package com.weltatra.ztdh.app.read.ui

/** The novel reader's posted steps; 5 saves the reading place. */
class ReadBookRunnable(private val activity: ReadBookActivity, private val action: Int) : Runnable {
    override fun run() {
        if (action == 5) {
            activity.viewModel.savePage()
        }
    }
}
