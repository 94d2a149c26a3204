/*
 * A search field whose text changes go to MultiActivityTextWatcher with index 3. The four static
 * getters return the protected binding under names for showing and hiding the clear icon and the
 * list. Nothing is loaded in bodyMethod.
 */
package com.weltatra.ztdh.app.activity.search;

import android.os.Bundle;

import app.login.listener.MultiActivityTextWatcher;

import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcSearchinputBinding;

public class SearchInputActivity extends BaseActivity<AcSearchinputBinding> {
    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        // Index 3 belongs to this screen; SearchActivity uses index 2 with the same getter names.
        mViewBinding.etSearch.addTextChangedListener(new MultiActivityTextWatcher(this, 3));
    }

    @Override
    public void bodyMethod() {
    }

    /**
     * All four getters return the same mViewBinding.
     */
    public static AcSearchinputBinding bindingForClearShow(SearchInputActivity a) { return a.mViewBinding; }

    public static AcSearchinputBinding bindingForListShow(SearchInputActivity a) { return a.mViewBinding; }

    public static AcSearchinputBinding bindingForClearHide(SearchInputActivity a) { return a.mViewBinding; }

    public static AcSearchinputBinding bindingForListHide(SearchInputActivity a) { return a.mViewBinding; }
}
