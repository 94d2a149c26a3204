/*
 * Forwards the finished text from the code input field to the password-login activity as a String;
 * the reported length argument is not used.
 */
package app.login.listener;

import com.weltatra.ztdh.app.activity.login.LoginPasswordActivity;
import com.weltatra.ztdh.app.view.CodeEditText;

public final class LoginPasswordCodeFinishListener implements CodeEditText.OnTextFinishListener {
    public final LoginPasswordActivity activity;

    public LoginPasswordCodeFinishListener(LoginPasswordActivity loginPasswordActivity) {
        this.activity = loginPasswordActivity;
    }

    @Override
    public final void onTextFinish(CharSequence charSequence, int length) {
        // charSequence must be non-null, or toString throws before the activity is reached.
        LoginPasswordActivity.onCodeInputFinished(this.activity, charSequence.toString());
    }
}
