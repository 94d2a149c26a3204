// Stand-in for IndicatorSeekBar's seek listener (not served here), under the name and members the app uses.
package seekbar;

import com.warkiz.widget.IndicatorSeekBar;

import seekparams.ProgressInfo;

public interface ProgressChangeListener {
    void onProgressChanged(ProgressInfo progressInfo);

    void onStopTracking(IndicatorSeekBar seekBar);
}
