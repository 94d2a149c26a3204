/*
 * A text form whose content field is watched by MultiActivityTextWatcher with index 4. The two
 * getters return the binding under names for an empty count and a count.
 */
package com.weltatra.ztdh.app.activity.setting;

import android.os.Bundle;

import app.login.listener.MultiActivityTextWatcher;

import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcCooperateBinding;

public class CooperateActivity extends BaseActivity<AcCooperateBinding> {
    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        // Index 4 is this screen's; FeedBackActivity uses 5 with the same two getter names.
        mViewBinding.etContent.addTextChangedListener(new MultiActivityTextWatcher(this, 4));
    }

    @Override
    public void bodyMethod() {
    }

    public static AcCooperateBinding bindingForEmptyCount(CooperateActivity a) { return a.mViewBinding; }

    public static AcCooperateBinding bindingForCount(CooperateActivity a) { return a.mViewBinding; }
}
