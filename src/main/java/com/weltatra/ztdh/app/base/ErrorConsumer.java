package com.weltatra.ztdh.app.base;

import app.sdk.ResultCallback;

import io.reactivex.functions.Consumer;

/** Logs a failed request (code tells which) and tells the callback, if any. */
public final class ErrorConsumer implements Consumer<Throwable> {
    private final ResultCallback callback;
    private final int code;

    public ErrorConsumer(ResultCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void accept(Throwable e) {
        AppLogs.logger.warn("request {} failed", code, e);
        AppLogs.done(callback, "网络异常，请稍后再试");
    }
}
