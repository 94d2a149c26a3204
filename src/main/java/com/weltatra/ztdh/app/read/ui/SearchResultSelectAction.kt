package com.weltatra.ztdh.app.read.ui

import com.weltatra.ztdh.app.read.SearchResult

/**
 * Opens the given search result in the activity.
 */
class SearchResultSelectAction(private val activity: ReadBookActivity, private val searchResult: SearchResult) : () -> Unit {

    override fun invoke() {
        // Holds one result, so each result needs its own action instance.
        activity.openSearchResult(searchResult)
    }
}
