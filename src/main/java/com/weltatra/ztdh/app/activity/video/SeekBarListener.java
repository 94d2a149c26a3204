/*
 * Reacts to the two skip-range seek bars in the video settings drawer. While a bar is dragged it
 * shows the position as mm:ss; when the finger lifts it stores the value on the activity and saves
 * both skip points together.
 */
package com.weltatra.ztdh.app.activity.video;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public final class SeekBarListener implements OnSeekChangeListener {
    public final int index;
    public final VideoSettingPopup popup;

    public SeekBarListener(VideoSettingPopup popup, int index) {
        this.index = index;
        this.popup = popup;
    }


    @Override
    public void onSeeking(SeekParams seekParams) {
        // Index 0 drives the start bar and its label; any other index drives the end bar and its
        // label.
        switch (index) {
            case 0:
                // Progress is shown as seconds in minutes:seconds form. For example, 125 gives 125
                // % 60 = 5 and 125 / 60 = 2, shown as "02:05", each part padded to two digits.
                int startProgress = seekParams.progress;
                int startSecond = startProgress % 60;
                // The % 3600 drops whole hours, so 3725 seconds shows as "02:05", just like 125.
                int startMinute = (startProgress % 3600) / 60;
                popup.startTimeText.setText(String.format("%02d:%02d", startMinute, startSecond));
                break;
            default:
                int endProgress = seekParams.progress;
                int endSecond = endProgress % 60;
                int endMinute = (endProgress % 3600) / 60;
                popup.endTimeText.setText(String.format("%02d:%02d", endMinute, endSecond));
        }
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        switch (index) {
            case 0:
                popup.activity.startSkipProgress = indicatorSeekBar.getProgress();
                // Both values are saved as one "start&end" string, so 30 and 90 give "30&90".
                // Saving either bar also rewrites the other bar's last stored value.
                VideoDetailActivity.startSkipPreferences(popup.activity).edit().putString(popup.activity.skipPrefsKey, popup.activity.startSkipProgress + "&" + popup.activity.endSkipProgress).apply();
                break;
            default:
                popup.activity.endSkipProgress = indicatorSeekBar.getProgress();
                VideoDetailActivity.endSkipPreferences(popup.activity).edit().putString(popup.activity.skipPrefsKey, popup.activity.startSkipProgress + "&" + popup.activity.endSkipProgress).apply();
        }
    }
}
