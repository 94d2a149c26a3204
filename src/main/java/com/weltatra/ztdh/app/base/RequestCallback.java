package com.weltatra.ztdh.app.base;

/** The outcome of one request: its data and whether the server answered success, or the failure. */
public interface RequestCallback {
    void onFailure(Exception exception);

    void onSuccess(Object object, boolean isSuccess);
}
