/*
 * First step of binding a phone to WeChat. The phone field is watched by MultiActivityTextWatcher
 * with index 1. The send button checks the number against LoginPhoneClickListener.PHONE, then
 * opens WxBindPasswordActivity with it and closes this screen. The two getters return the binding
 * under names for disabling and enabling the send button.
 */
package com.weltatra.ztdh.app.activity.login;

import android.content.Intent;
import android.os.Bundle;

import app.login.listener.LoginPhoneClickListener;
import app.login.listener.MultiActivityTextWatcher;

import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcWxBindPhoneBinding;

import util.ToastHelper;

public class WxBindPhoneActivity extends BaseActivity<AcWxBindPhoneBinding> {
    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        mViewBinding.etPhone.addTextChangedListener(new MultiActivityTextWatcher(this, 1));
        mViewBinding.tvSend.setOnClickListener(v -> {
            // matches() needs the whole untrimmed text to fit the pattern, not just a part of it.
            if (!LoginPhoneClickListener.PHONE.matcher(mViewBinding.etPhone.getText().toString()).matches()) {
                ToastHelper.show(this, "请输入正确的手机号");
                return;
            }
            startActivity(new Intent(this, WxBindPasswordActivity.class).putExtra("phone", mViewBinding.etPhone.getText().toString()));
            // Finishing here means back from the code screen leaves the bind flow instead of
            // returning to this field.
            finish();
        });
    }

    @Override
    public void bodyMethod() {
    }

    /**
     * Both getters return the same protected binding.
     */
    public static AcWxBindPhoneBinding bindingForSendDisable(WxBindPhoneActivity a) { return a.mViewBinding; }

    public static AcWxBindPhoneBinding bindingForSendEnable(WxBindPhoneActivity a) { return a.mViewBinding; }
}
