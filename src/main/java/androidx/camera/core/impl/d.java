package androidx.camera.core.impl;

import app.login.listener.LoginPasswordTimerTask;

import com.weltatra.ztdh.app.activity.login.LoginPasswordActivity;

/**
 * The app's own runnables that the shrinker merged under this library name; kind picks the job and the
 * owner's type. 22: show the code screen's countdown (owner: its LoginPasswordTimerTask).
 */
public final class d implements Runnable {
    public final Object owner;
    public final int kind;

    public d(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                LoginPasswordActivity.showCountdown(((LoginPasswordTimerTask) owner).activity);
                return;
            default:
                return;
        }
    }
}
