package com.weltatra.ztdh.app.activity.video

import com.lxj.xpopup.core.BasePopupView
import com.weltatra.ztdh.app.read.ScreenBrightnessHelper
import com.weltatra.ztdh.app.read.ui.ReadSettingPopup
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * type 0 edits the start time, type 1 the end time, and any other value sets brightness. For 0 and
 * 1 popupView must be a VideoSettingPopup, otherwise a ReadSettingPopup, or the
 * casts throw.
 */
class SeekBarSettingListener(
    val type: Int,
    val popupView: BasePopupView
) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {
        when (type) {
            0 -> {
                val progress = seekParams!!.progress
                // Progress is read as seconds. For example, 125 gives second 5 and minute 2, shown
                // as "02:05". Whole hours are dropped by % 3600.
                val second = progress % 60
                val minute = progress % 3600 / 60
                if (second >= 10) {
                    (popupView as VideoSettingPopup).startTimeText.text = "0$minute:$second"
                } else {
                    (popupView as VideoSettingPopup).startTimeText.text = "0$minute:0$second"
                }
            }
            1 -> {
                // Same formatting as the start time, written to the end label.
                val progress = seekParams!!.progress
                val second = progress % 60
                val minute = progress % 3600 / 60
                if (second >= 10) {
                    (popupView as VideoSettingPopup).endTimeText.text = "0$minute:$second"
                } else {
                    (popupView as VideoSettingPopup).endTimeText.text = "0$minute:0$second"
                }
            }
            else -> {
                // Brightness is set from the raw progress, then read back through the helper
                // before the popup shows it.
                ScreenBrightnessHelper.setBrightness(seekParams!!.progress)
                (popupView as ReadSettingPopup).setScreenBrightness(ScreenBrightnessHelper.getBrightness())
            }
        }
    }

    /**
     * Saves only when tracking stops, not on each progress change. Other types save nothing.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        when (type) {
            0 -> {
                (popupView as VideoSettingPopup).activity.startSkipProgress = seekBar!!.progress
                // Stores both bounds as "start&end", for example "30&90", under skipPrefsKey in the
                // start preferences.
                VideoDetailActivity.startSkipPreferences(popupView.activity).edit().putString(popupView.activity.skipPrefsKey,"${popupView.activity.startSkipProgress}&${popupView.activity.endSkipProgress}").apply()
            }
            1 -> {
                (popupView as VideoSettingPopup).activity.endSkipProgress = seekBar!!.progress
                // Writes the same "start&end" string under skipPrefsKey, this time in the end
                // preferences.
                VideoDetailActivity.endSkipPreferences(popupView.activity).edit().putString(popupView.activity.skipPrefsKey,"${popupView.activity.startSkipProgress}&${popupView.activity.endSkipProgress}").apply()

            }
        }
    }
}
