package tracking;

import android.content.Context;

/** Whether the user has limited ad tracking. */
public interface TrackingSwitch {
    boolean isTrackingLimited(Context context);
}
