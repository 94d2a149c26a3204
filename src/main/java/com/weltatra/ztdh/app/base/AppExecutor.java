package com.weltatra.ztdh.app.base;

/** Holds the app's one AppLogs. */
public final class AppExecutor {
    public static final AppLogs instance = new AppLogs();

    private AppExecutor() {
    }
}
