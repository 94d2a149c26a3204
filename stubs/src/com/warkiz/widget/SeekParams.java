// Stand-in for IndicatorSeekBar's seek parameters (not served here).
package com.warkiz.widget;

public class SeekParams {
    public final int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
