package com.weltatra.ztdh.app.read

import android.view.Window

/** The reader's screen brightness in percent, applied to the reader's window; -1 follows the system. */
object ScreenBrightnessHelper {
    var window: Window? = null
        set(value) {
            field = value
            if (brightness > 0) setBrightness(brightness)
        }
    private var brightness = -1

    fun setBrightness(percent: Int) {
        brightness = percent.coerceIn(1, 100)
        window?.let { it.attributes = it.attributes.apply { screenBrightness = brightness / 100f } }
    }

    fun getBrightness() = brightness
}
