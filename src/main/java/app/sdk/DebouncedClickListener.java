package app.sdk;

import android.os.SystemClock;
import android.view.View;

/** Passes on one click and ignores the clicks that follow within half a second. */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500;
    private long lastClick;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick == 0 || now - lastClick >= INTERVAL_MS) {
            lastClick = now;
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}
