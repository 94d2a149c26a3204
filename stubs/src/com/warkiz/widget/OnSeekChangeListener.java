// Stand-in for IndicatorSeekBar's seek listener (not served here), with the members the app uses.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
