/*
 * A password screen whose field is watched by MultiActivityTextWatcher with index 7. The two
 * getters return the binding under names for enabling and disabling the OK button.
 */
package com.weltatra.ztdh.app.activity.setting;

import android.os.Bundle;

import app.login.listener.MultiActivityTextWatcher;

import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcSettingYoungPassBinding;

public class YoungSettingPassActivity extends BaseActivity<AcSettingYoungPassBinding> {
    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        // YoungCloseActivity shares this layout binding but uses index 6.
        mViewBinding.etPass.addTextChangedListener(new MultiActivityTextWatcher(this, 7));
    }

    @Override
    public void bodyMethod() {
    }

    /**
     * Both getters return the same protected binding.
     */
    public static AcSettingYoungPassBinding bindingForOkEnable(YoungSettingPassActivity a) { return a.mViewBinding; }

    public static AcSettingYoungPassBinding bindingForOkDisable(YoungSettingPassActivity a) { return a.mViewBinding; }
}
