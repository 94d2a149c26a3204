/*
 * Runs a task chosen by kind. Kind 22 shows the login screen's countdown, reaching the
 * LoginPasswordActivity through the LoginPasswordTimerTask passed as owner. Every other kind does
 * nothing.
 */
package app.login.listener;

import com.weltatra.ztdh.app.activity.login.LoginPasswordActivity;

/** Runnables by kind; 22 shows the countdown of a LoginPasswordTimerTask's screen. */
public final class CountdownRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public CountdownRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                // For kind 22, owner must be a LoginPasswordTimerTask, or the cast throws a
                // ClassCastException.
                LoginPasswordActivity.showCountdown(((LoginPasswordTimerTask) owner).activity);
                return;
            default:
                return;
        }
    }
}
