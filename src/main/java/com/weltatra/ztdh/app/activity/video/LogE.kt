package com.weltatra.ztdh.app.activity.video

import android.util.Log

/** Logs this text as an error of the drama pages. */
fun String.logE() {
    Log.e("Drama", this)
}
