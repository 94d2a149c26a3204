package app.download;

import android.text.TextUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/** Logger that discards the HTTP log output. */
public final class LogSink implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        // The check's result is unused, so no log line is ever written.
        TextUtils.isEmpty(message);
    }
}
