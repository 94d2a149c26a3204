/*
 * A bottom popup that ties the brightness seekbar to ScreenBrightnessHelper. It points the helper
 * at the popup's activity window, starts the seekbar at the stored brightness and labels the
 * value. Seekbar changes go to SeekBarSettingListener with this popup.
 */
package com.weltatra.ztdh.app.read.ui

import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.warkiz.widget.IndicatorSeekBar
import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.activity.video.SeekBarSettingListener
import com.weltatra.ztdh.app.read.ScreenBrightnessHelper

/** The reader's settings popup: the screen brightness seekbar and its value. */
class ReadSettingPopup(activity: BaseReadBookActivity) : BottomPopupView(activity) {
    override fun getImplLayoutId() = R.layout.popup_read_setting

    override fun onCreate() {
        ScreenBrightnessHelper.window = getActivity().window
        val seekBar = findViewById<IndicatorSeekBar>(R.id.seek_brightness)!!
        // The stored -1, meaning follow the system, starts the seekbar at 0.
        seekBar.progress = ScreenBrightnessHelper.getBrightness().coerceAtLeast(0)
        seekBar.setOnSeekChangeListener(SeekBarSettingListener(2, this))
        setScreenBrightness(ScreenBrightnessHelper.getBrightness())
    }

    fun setScreenBrightness(percent: Int) {
        // A negative percent is labelled as following the system; otherwise, for example, 50 shows
        // as "50%".
        findViewById<TextView>(R.id.tv_brightness)!!.text = if (percent < 0) "亮度：跟随系统" else "亮度：$percent%"
    }
}
