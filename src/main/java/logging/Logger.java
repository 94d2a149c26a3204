package logging;

import android.util.Log;

/** The tracking SDK's log, written to the system log under its tag ("AppLog" when none is given). */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Object getInstance() {
        return INSTANCE;
    }

    public void debug(int scope, String tag, String message, Object[] args) {
        Log.d(tag(tag), message);
    }

    public void info(int scope, String tag, String message, Object[] args) {
        Log.i(tag(tag), message);
    }

    public void error(int scope, String message, Throwable error, Object[] args) {
        Log.e(tag(null), message, error);
    }

    private static String tag(String tag) {
        return tag != null ? tag : "AppLog";
    }
}
