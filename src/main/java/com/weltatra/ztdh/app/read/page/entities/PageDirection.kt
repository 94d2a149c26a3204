/*
 * The way a page turn moves: back one page, forward one page, or staying put.
 */
package com.weltatra.ztdh.app.read.page.entities

enum class PageDirection { NONE, PREV, NEXT }
