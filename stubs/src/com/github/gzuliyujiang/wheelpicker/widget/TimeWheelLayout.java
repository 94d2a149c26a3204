/* Stand-in for AndroidPicker WheelPicker's TimeWheelLayout: only its 12-hour mode, read by l(). */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class TimeWheelLayout extends LinearLayout {
    private boolean hour12;

    public TimeWheelLayout(Context context) {
        super(context);
    }

    public void setHour12Mode(boolean hour12) {
        this.hour12 = hour12;
    }

    public boolean l() {
        return hour12;
    }
}
