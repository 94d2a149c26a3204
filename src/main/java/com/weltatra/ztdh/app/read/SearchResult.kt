package com.weltatra.ztdh.app.read

/** A place in the current chapter where a search matched. */
class SearchResult(val query: String, val pageIndex: Int)
