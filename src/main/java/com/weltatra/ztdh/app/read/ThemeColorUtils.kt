package com.weltatra.ztdh.app.read

import android.content.Context
import androidx.core.content.ContextCompat
import com.weltatra.ztdh.app.R

/** The reader's theme colours. */
object ThemeColorUtils {
    fun getBackgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.read_background)

    fun primaryTextColor(context: Context, isLight: Boolean): Int = ContextCompat.getColor(
        context, if (isLight) R.color.md_light_primary_text else R.color.md_dark_primary_text
    )

    fun accentColor(context: Context): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorAccent))
        try {
            return attrs.getColor(0, 0)
        } finally {
            attrs.recycle()
        }
    }
}
