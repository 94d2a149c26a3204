/*
 * Serves as an RxJava callback for the password-login screen, with one instance per action code
 * that picks which activity handler gets the emitted value. Codes 0 and 2 cast the value to
 * BaseResponse for the send-code and login results. Code 1 and any other code cast it to Throwable
 * for the matching errors.
 */
package app.login.listener;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.activity.login.LoginPasswordActivity;

import io.reactivex.functions.Consumer;

public final class LoginPasswordResultConsumer implements Consumer {
    public final int action;
    public final LoginPasswordActivity activity;

    public LoginPasswordResultConsumer(LoginPasswordActivity loginPasswordActivity, int action) {
        this.action = action;
        this.activity = loginPasswordActivity;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        LoginPasswordActivity loginPasswordActivity = this.activity;
        // A code paired with the wrong stream fails with ClassCastException; for example, code 0
        // given a Throwable.
        switch (action) {
            case 0:
                LoginPasswordActivity.onSendCodeResponse(loginPasswordActivity, (BaseResponse) obj);
                return;
            case 1:
                LoginPasswordActivity.onSendCodeError(loginPasswordActivity, (Throwable) obj);
                return;
            case 2:
                LoginPasswordActivity.onLoginResponse(loginPasswordActivity, (BaseResponse) obj);
                return;
            default:
                LoginPasswordActivity.onLoginError(loginPasswordActivity, (Throwable) obj);
                return;
        }
    }
}
