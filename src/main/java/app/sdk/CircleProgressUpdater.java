/*
 * Runnable that sets the floating view's circular progress bar from the time left on a 60-second
 * countdown, and is posted to that view by the refresh timer.
 */
package app.sdk;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.view.CircleProgressBar;

public final class CircleProgressUpdater implements Runnable {
    public final long millisUntilFinished;

    public CircleProgressUpdater(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }

    /**
     * Progress fills as time runs out: 15000 ms left gives 1 - 15000/60000 = 0.75, and 0 ms left
     * gives 1.0.
     */
    @Override
    public final void run() {
        ((CircleProgressBar) WelfareManager.floatView.findViewById(R.id.circle)).setProgress(1.0f - millisUntilFinished / 60000.0f * 1.0f);
    }
}
