package com.weltatra.ztdh.app.activity.search;

import android.os.Bundle;

import app.login.listener.MultiActivityTextWatcher;

import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcSearchBinding;

/** The search screen: its input, whose clear icon and result list show only with text. */
public class SearchActivity extends BaseActivity<AcSearchBinding> {
    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        mViewBinding.etSearch.addTextChangedListener(new MultiActivityTextWatcher(this, 2));
    }

    @Override
    public void bodyMethod() {
    }

    public static AcSearchBinding bindingForClearShow(SearchActivity a) { return a.mViewBinding; }

    public static AcSearchBinding bindingForListShow(SearchActivity a) { return a.mViewBinding; }

    public static AcSearchBinding bindingForClearHide(SearchActivity a) { return a.mViewBinding; }

    public static AcSearchBinding bindingForListHide(SearchActivity a) { return a.mViewBinding; }
}
