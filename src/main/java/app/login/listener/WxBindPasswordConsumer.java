/*
 * Routes RxJava results for the WeChat phone-binding password screen by action code. Codes 0 and 2
 * take a BaseResponse for the send-code and bind results; code 1 and any other code take a
 * Throwable for the matching errors.
 */
package app.login.listener;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.activity.login.WxBindPasswordActivity;

import io.reactivex.functions.Consumer;

public final class WxBindPasswordConsumer implements Consumer {
    public final int action;
    public final WxBindPasswordActivity activity;

    public WxBindPasswordConsumer(WxBindPasswordActivity wxBindPasswordActivity, int action) {
        this.action = action;
        this.activity = wxBindPasswordActivity;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        WxBindPasswordActivity wxBindPasswordActivity = this.activity;
        // Each instance serves one stream. For example, code 2 goes on the bind success stream,
        // while the bind error stream needs 3 or any code outside 0–2.
        switch (action) {
            case 0:
                WxBindPasswordActivity.onSendCodeResponse(wxBindPasswordActivity, (BaseResponse) obj);
                return;
            case 1:
                WxBindPasswordActivity.onSendCodeError(wxBindPasswordActivity, (Throwable) obj);
                return;
            case 2:
                WxBindPasswordActivity.onBindResponse(wxBindPasswordActivity, (BaseResponse) obj);
                return;
            default:
                WxBindPasswordActivity.onBindError(wxBindPasswordActivity, (Throwable) obj);
                return;
        }
    }
}
