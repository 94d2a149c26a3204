package com.weltatra.ztdh.app.read

import android.content.Context
import android.preference.PreferenceManager
import android.provider.Settings

/** The reader's settings, kept in the app's default preferences. */
object ConfigPreferences {
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, default)

    fun getLong(context: Context, key: String, default: Long): Long =
        PreferenceManager.getDefaultSharedPreferences(context).getLong(key, default)

    /** The system's screen-off timeout in ms. */
    fun getSystemTimeout(context: Context): Long =
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 0).toLong()
}
