/*
 * Runs timer work for the password-login screen on the Timer's thread, chosen by action code. Code
 * 0 shows the soft keyboard for the code field. Any other code decrements the activity's countdown
 * field off the UI thread, then hands follow-up work to runOnUiThread.
 */
package app.login.listener;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.weltatra.ztdh.app.activity.login.LoginPasswordActivity;

import java.util.TimerTask;

public final class LoginPasswordTimerTask extends TimerTask {
    public final int action;
    public final LoginPasswordActivity activity;

    public LoginPasswordTimerTask(LoginPasswordActivity loginPasswordActivity, int action) {
        this.action = action;
        this.activity = loginPasswordActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        LoginPasswordActivity loginPasswordActivity = this.activity;
        switch (action) {
            case 0:
                // Show the soft keyboard for the code input
                ((InputMethodManager) loginPasswordActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(LoginPasswordActivity.bindingOf(loginPasswordActivity).etCode, 0);
                return;
            default:
                // Count down and refresh on the UI thread
                loginPasswordActivity.countdown--;
                loginPasswordActivity.runOnUiThread(new CountdownRunnable(this, 22));
                return;
        }
    }
}
