/*
 * Second step of binding a phone to a WeChat account. The number arrives in the "phone" extra. A
 * code is sent on start and on each resend tap. When the code box reports a finished entry, the
 * code and the phone go to the bind endpoint. A successful bind shows a toast, refreshes the user
 * through AppExecutor and closes the screen. A rejected bind clears the code field for a new try.
 */
package com.weltatra.ztdh.app.activity.login;

import android.os.Bundle;

import app.login.listener.WxBindPasswordConsumer;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcLoginPasswordBinding;

import store.ErrorManager;
import util.ToastHelper;

/** The code entry of the WeChat bind, for the "phone" extra: sends the code on start, binds on the full code. */
public class WxBindPasswordActivity extends BaseActivity<AcLoginPasswordBinding> {
    private String phone;

    @Override
    public void initHeadView(Bundle bundle) {
        // null when the extra is absent; the header text and both requests use this value as it
        // is.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initView() {
        mViewBinding.tvPhone.setText("验证码已发送至 " + phone);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        mViewBinding.tvResend.setOnClickListener(v -> sendCode());
        // Fires when the code box reports its text finished. Consumers 2 and 3 take the bind reply
        // and its error, while 0 and 1 serve sendCode.
        mViewBinding.etCode.setOnTextFinishListener((text, length) -> AppLogs.onMain(getApiService().wxBindPhone(phone, text.toString()))
                .subscribe(new WxBindPasswordConsumer(this, 2), new WxBindPasswordConsumer(this, 3)).isDisposed());
    }

    @Override
    public void bodyMethod() {
        // The first code is sent as soon as the screen starts, with no tap needed.
        sendCode();
    }

    /**
     * No loading dialog is shown for this request; success is reported by a toast.
     */
    private void sendCode() {
        AppLogs.onMain(getApiService().sendCode(phone))
                .subscribe(new WxBindPasswordConsumer(this, 0), new WxBindPasswordConsumer(this, 1)).isDisposed();
    }

    public static void onSendCodeResponse(WxBindPasswordActivity a, BaseResponse response) {
        if (ErrorManager.isSuccess(response)) {
            ToastHelper.show(a, "验证码已发送");
        } else {
            ErrorManager.handleError(response);
        }
    }

    public static void onSendCodeError(WxBindPasswordActivity a, Throwable e) {
        ToastHelper.show(a, "网络异常，请稍后再试");
    }

    public static void onBindResponse(WxBindPasswordActivity a, BaseResponse response) {
        if (ErrorManager.isSuccess(response)) {
            ToastHelper.show(a, "绑定成功");
            // Refreshes the user through AppExecutor with (null, null, true) before the screen
            // closes.
            AppExecutor.instance.refreshUser(null, null, true);
            a.finish();
        } else {
            ErrorManager.handleError(response);
            // Clearing the field lets the next full entry fire the finish listener again, and with
            // it a new bind request.
            a.mViewBinding.etCode.setText("");
        }
    }

    public static void onBindError(WxBindPasswordActivity a, Throwable e) {
        ToastHelper.show(a, "网络异常，请稍后再试");
    }
}
