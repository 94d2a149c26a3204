package androidx.camera.core.impl;

import app.login.listener.LoginPasswordTimerTask;

import com.weltatra.ztdh.app.activity.login.LoginPasswordActivity;

/** App runnables merged under this library name; kind 22 shows the countdown of a LoginPasswordTimerTask's screen. */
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
