/*
 * A text form whose content field is watched by MultiActivityTextWatcher with index 5. The two
 * getters return the binding under names for an empty count and a count.
 */
package com.weltatra.ztdh.app.activity.setting;

import android.os.Bundle;

import app.login.listener.MultiActivityTextWatcher;

import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcFeedbackBinding;

public class FeedBackActivity extends BaseActivity<AcFeedbackBinding> {
    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        // Index 5 is this screen's; CooperateActivity uses 4 with the same getter names.
        mViewBinding.etContent.addTextChangedListener(new MultiActivityTextWatcher(this, 5));
    }

    @Override
    public void bodyMethod() {
    }

    public static AcFeedbackBinding bindingForEmptyCount(FeedBackActivity a) { return a.mViewBinding; }

    public static AcFeedbackBinding bindingForCount(FeedBackActivity a) { return a.mViewBinding; }
}
