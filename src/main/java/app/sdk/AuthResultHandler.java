/*
 * Turns an authorization result into either an auth-code delivery or an error callback. The
 * context is held weakly, and the whole result is dropped once it has been collected. On success,
 * the auth code is posted as a runnable to the root view of the activity reachable through the
 * callback's listener chain, so it runs on that view's thread.
 */
package app.sdk;

import android.content.Context;
import android.os.Bundle;

import com.weltatra.ztdh.app.activity.cash.AccountHolder;
import com.weltatra.ztdh.app.activity.cash.TXActivity;

import listener.ActivityClickListener;

import java.lang.ref.WeakReference;

public final class AuthResultHandler {

    public final WeakReference<? extends Context> activityRef;
    public final PayResultCallback callback;

    public AuthResultHandler(WeakReference<? extends Context> activityRef, PayResultCallback callback) {
        this.activityRef = activityRef;
        this.callback = callback;
    }

    public final void onAuthResult(int statusCode, String errorMsg, Bundle resultArgs) {
        Context activity = activityRef.get();
        if (activity == null) return;

        // Status 9000 is the only success path; every other code, with or without a message, goes
        // to onError.
        if (statusCode == 9000) {
            if (callback != null) {
                String authCode = resultArgs.getString("auth_code", "");
                // The casts expect callback.listener to be an ActivityClickListener whose holder
                // is an AccountHolder. Any other type throws ClassCastException here. A missing
                // auth_code key yields an empty string, not null.
                TXActivity.getBinding(((AccountHolder) ((ActivityClickListener) callback.listener).holder).activity)
                        .getRoot()
                        .post(new AuthCodeRunnable(22, callback, authCode));
            }
        } else if (callback != null) {
            callback.onError(errorMsg);
        }
    }
}
