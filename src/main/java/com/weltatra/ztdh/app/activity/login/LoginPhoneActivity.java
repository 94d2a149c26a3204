/*
 * Drives the phone step of SMS login. The controls get click listeners and the phone field gets a
 * text watcher. sendVerifyCode shows a loading dialog and asks the server to send a code to the
 * typed number. On a successful reply, onSendCodeResponse opens LoginPasswordActivity for a
 * result, passing the number as its "phone" extra. When that screen returns RESULT_OK for request
 * 1, this screen finishes too. The static context and binding getters hand out the activity's
 * protected mContext and mViewBinding to code outside the class.
 */
package com.weltatra.ztdh.app.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.login.listener.LoginPhoneClickListener;
import app.login.listener.LoginPhoneResultConsumer;
import app.login.listener.MultiActivityTextWatcher;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcLoginPhoneBinding;

import dialog.LoadingDialogHelper;

import store.ErrorManager;
import util.ToastHelper;

/** Login by phone and SMS code, with the ways to one-tap and WeChat login; closes once the code screen logs in. */
public class LoginPhoneActivity extends BaseActivity<AcLoginPhoneBinding> {
    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        // Each control gets its own LoginPhoneClickListener, and the int argument tells them
        // apart.
        findViewById(R.id.iv_close).setOnClickListener(new LoginPhoneClickListener(this, 0));
        findViewById(R.id.tv_one_tap).setOnClickListener(new LoginPhoneClickListener(this, 1));
        findViewById(R.id.iv_wechat).setOnClickListener(new LoginPhoneClickListener(this, 2));
        mViewBinding.tvSend.setOnClickListener(new LoginPhoneClickListener(this, 3));
        findViewById(R.id.tv_agreement).setOnClickListener(new LoginPhoneClickListener(this, 4));
        findViewById(R.id.tv_privacy).setOnClickListener(new LoginPhoneClickListener(this, 5));
        // The phone field uses index 0 of MultiActivityTextWatcher, the class other screens use
        // with other indexes.
        mViewBinding.etPhone.addTextChangedListener(new MultiActivityTextWatcher(this, 0));
    }

    @Override
    public void bodyMethod() {
    }

    /**
     * Shows the loading dialog before the request. The first consumer takes the response and the
     * second takes the error. onSendCodeResponse and onSendCodeError both dismiss the dialog.
     */
    public static void sendVerifyCode(LoginPhoneActivity a) {
        LoadingDialogHelper.show(a);
        // The Disposable from subscribe is only queried with isDisposed, not stored.
        AppLogs.onMain(a.getApiService().sendCode(phone(a)))
                .subscribe(new LoginPhoneResultConsumer(a, 0), new LoginPhoneResultConsumer(a, 1)).isDisposed();
    }

    /**
     * Dismisses the dialog first, so it closes on both the success and the failure branch.
     */
    public static void onSendCodeResponse(LoginPhoneActivity a, BaseResponse response) {
        LoadingDialogHelper.dismiss();
        if (ErrorManager.isSuccess(response)) {
            // Request code 1 is the one onActivityResult checks. The phone is read from the field
            // again at this point, so an edit made during the request is what gets passed on.
            a.startActivityForResult(new Intent(a, LoginPasswordActivity.class).putExtra("phone", phone(a)), 1);
        } else {
            ErrorManager.handleError(response);
        }
    }

    /**
     * A failed call, such as no network, gets one generic network toast whatever the cause.
     */
    public static void onSendCodeError(LoginPhoneActivity a, Throwable e) {
        LoadingDialogHelper.dismiss();
        ToastHelper.show(a, "网络异常，请稍后再试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the code screen closes this one. A back press there
        // (RESULT_CANCELED) leaves the phone screen open for editing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Reads the field's current text on each call. It is not trimmed, so spaces are kept.
     */
    private static String phone(LoginPhoneActivity a) {
        return a.mViewBinding.etPhone.getText().toString();
    }

    /**
     * All these getters return the same two protected fields; the names only mark the place each
     * one serves.
     */
    public static Context contextForOneTapLogin(LoginPhoneActivity a) { return a.mContext; }

    public static Context contextForEmptyPhoneToast(LoginPhoneActivity a) { return a.mContext; }

    public static Context contextForInvalidPhoneToast(LoginPhoneActivity a) { return a.mContext; }

    public static Context contextForAgreementToast(LoginPhoneActivity a) { return a.mContext; }

    public static Context contextForUserAgreement(LoginPhoneActivity a) { return a.mContext; }

    public static Context contextForPrivacyPolicy(LoginPhoneActivity a) { return a.mContext; }

    public static AcLoginPhoneBinding bindingForEmptyPhoneCheck(LoginPhoneActivity a) { return a.mViewBinding; }

    public static AcLoginPhoneBinding bindingForPhoneNumber(LoginPhoneActivity a) { return a.mViewBinding; }

    public static AcLoginPhoneBinding bindingForAgreementCheck(LoginPhoneActivity a) { return a.mViewBinding; }

    public static AcLoginPhoneBinding bindingForSendDisable(LoginPhoneActivity a) { return a.mViewBinding; }

    public static AcLoginPhoneBinding bindingForSendEnable(LoginPhoneActivity a) { return a.mViewBinding; }
}
