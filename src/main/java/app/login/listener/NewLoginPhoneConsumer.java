/*
 * Routes RxJava results to the one-tap login activity by action code. Code 0 reports a token
 * request error, 1 handles the login response, and any other code handles a login error.
 */
package app.login.listener;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;

import io.reactivex.functions.Consumer;

public final class NewLoginPhoneConsumer implements Consumer {
    public final int action;
    public final NewLoginPhoneActivity activity;

    public NewLoginPhoneConsumer(NewLoginPhoneActivity newLoginPhoneActivity, int action) {
        this.action = action;
        this.activity = newLoginPhoneActivity;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        NewLoginPhoneActivity newLoginPhoneActivity = this.activity;
        // Code 1 expects a BaseResponse and the others a Throwable; a mismatched pairing throws
        // ClassCastException at the cast.
        switch (action) {
            case 0:
                NewLoginPhoneActivity.onTokenRequestError(newLoginPhoneActivity, (Throwable) obj);
                return;
            case 1:
                NewLoginPhoneActivity.onLoginResponse(newLoginPhoneActivity, (BaseResponse) obj);
                return;
            default:
                NewLoginPhoneActivity.onLoginError(newLoginPhoneActivity, (Throwable) obj);
                return;
        }
    }
}
