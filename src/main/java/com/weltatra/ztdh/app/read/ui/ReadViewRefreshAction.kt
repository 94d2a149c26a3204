/*
 * Refreshes the whole read view whenever a string arrives, and ignores the string's value.
 */
package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.databinding.ActivityBookReadBinding

class ReadViewRefreshAction(
    private val binding: ActivityBookReadBinding,
) : (String) -> Unit {

    override fun invoke(it: String) {
        binding.readView.refresh()
    }
}
