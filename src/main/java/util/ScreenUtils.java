/*
 * Reads screen size, density-based sizing and night mode from the given context's resources,
 * querying the current metrics or configuration on every call.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

/** Screen measures and the night mode. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, so 10dp at density 2.75 is 27.5 and becomes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isDarkMode(Context context) {
        // The mask keeps only the night bits of uiMode and drops its other mode flags.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
