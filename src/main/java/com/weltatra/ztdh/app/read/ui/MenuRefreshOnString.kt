package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.databinding.ActivityComicReadBinding

/**
 * Refreshes the read menu whenever a string event arrives; the value is ignored.
 */
class MenuRefreshOnString(private val binding: ActivityComicReadBinding) : (String) -> Unit {

    override fun invoke(arg: String) {
        // Any string value, including empty, triggers a full menu refresh.
        binding.readMenu.refresh()
    }
}
