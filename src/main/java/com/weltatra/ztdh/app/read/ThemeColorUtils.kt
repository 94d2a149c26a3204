/*
 * Looks up the reader's colours, either from fixed colour resources or from attributes of the
 * given context's theme.
 */
package com.weltatra.ztdh.app.read

import android.content.Context
import androidx.core.content.ContextCompat
import com.weltatra.ztdh.app.R

/** The reader's theme colours. */
object ThemeColorUtils {
    fun getBackgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.read_background)

    /**
     * True picks the light-theme text colour resource and false the dark one.
     */
    fun primaryTextColor(context: Context, isLight: Boolean): Int = ContextCompat.getColor(
        context, if (isLight) R.color.md_light_primary_text else R.color.md_dark_primary_text
    )

    /** The background of the context's theme, which a dark theme makes dark. */
    fun themeBackgroundColor(context: Context): Int = themeColor(context, android.R.attr.colorBackground)

    fun accentColor(context: Context): Int = themeColor(context, androidx.appcompat.R.attr.colorAccent)

    /**
     * Reads one theme attribute as a colour, giving 0 when the theme leaves it unset. The finally
     * block recycles the TypedArray even if reading throws.
     */
    private fun themeColor(context: Context, attr: Int): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return attrs.getColor(0, 0)
        } finally {
            attrs.recycle()
        }
    }
}
