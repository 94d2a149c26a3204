package com.weltatra.ztdh.app.read

import android.content.Context
import androidx.core.content.ContextCompat
import com.weltatra.ztdh.app.R

/** The reader's theme colours. */
object ThemeColorUtils {
    fun getBackgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.read_background)
}
