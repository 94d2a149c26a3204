/*
 * Delivers the send-code outcome to the phone-login activity. Code 0 casts the value to
 * BaseResponse for the success handler; every other code casts it to Throwable for the error
 * handler.
 */
package app.login.listener;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.activity.login.LoginPhoneActivity;

import io.reactivex.functions.Consumer;

public final class LoginPhoneResultConsumer implements Consumer {
    public final int action;
    public final LoginPhoneActivity activity;

    public LoginPhoneResultConsumer(LoginPhoneActivity loginPhoneActivity, int action) {
        this.action = action;
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        LoginPhoneActivity loginPhoneActivity = this.activity;
        // Use a nonzero code only on the error stream, or the cast fails.
        switch (action) {
            case 0:
                LoginPhoneActivity.onSendCodeResponse(loginPhoneActivity, (BaseResponse) obj);
                return;
            default:
                LoginPhoneActivity.onSendCodeError(loginPhoneActivity, (Throwable) obj);
                return;
        }
    }
}
