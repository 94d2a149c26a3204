/*
 * Shows a short toast by posting it to the main looper, so any thread may call it.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a short toast, from any thread. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String text) {
        // The application context keeps the posted toast from holding on to an activity.
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
