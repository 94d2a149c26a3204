/*
 * Handles single clicks passed to onSingleClick on the password-login screen, with the action code
 * fixed at construction. Code 0 closes the activity. Every other code asks the activity to resend
 * the verification code.
 */
package app.login.listener;

import android.view.View;

import app.sdk.DebouncedClickListener;

import com.weltatra.ztdh.app.activity.login.LoginPasswordActivity;

public final class LoginPasswordClickListener extends DebouncedClickListener {
    /**
     * Any value other than 0 falls to the resend branch, so a new button needs its own case above
     * default.
     */
    public final int action;
    public final LoginPasswordActivity activity;

    public LoginPasswordClickListener(LoginPasswordActivity loginPasswordActivity, int action) {
        this.action = action;
        this.activity = loginPasswordActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        int action = this.action;
        LoginPasswordActivity loginPasswordActivity = this.activity;
        switch (action) {
            case 0:
                loginPasswordActivity.finish();
                return;
            default:
                LoginPasswordActivity.onResendCodeClick(loginPasswordActivity);
                return;
        }
    }
}
