package com.weltatra.ztdh.app.activity.search;

import android.os.Bundle;

import app.login.listener.MultiActivityTextWatcher;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcSearchBinding;
import com.weltatra.ztdh.app.fragment.SearchFragment;
import com.weltatra.ztdh.app.fragment.SearchRankFragment;

/**
 * The search screen: its input, whose clear icon and result list show only with text; a searched keyword shows
 * its results (SearchFragment), and without one the hot list (SearchRankFragment) shows.
 */
public class SearchActivity extends BaseActivity<AcSearchBinding> {
    public final SearchFragment searchFragment = new SearchFragment();
    public final SearchRankFragment rankFragment = new SearchRankFragment();

    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        mViewBinding.etSearch.addTextChangedListener(new MultiActivityTextWatcher(this, 2));
        mViewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search(mViewBinding.etSearch.getText().toString().trim());
            return true;
        });
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, rankFragment).add(R.id.fl_content, searchFragment)
                .hide(searchFragment).commitNow();
    }

    @Override
    public void bodyMethod() {
    }

    /** Searches keyword from its first page, or shows the hot list when it is empty. */
    public void search(String keyword) {
        boolean any = !keyword.isEmpty();
        getSupportFragmentManager().beginTransaction().hide(any ? rankFragment : searchFragment)
                .show(any ? searchFragment : rankFragment).commitNow();
        if (any) {
            searchFragment.search(keyword, true);
        }
    }

    public static AcSearchBinding bindingForClearShow(SearchActivity a) { return a.mViewBinding; }

    public static AcSearchBinding bindingForListShow(SearchActivity a) { return a.mViewBinding; }

    public static AcSearchBinding bindingForClearHide(SearchActivity a) { return a.mViewBinding; }

    public static AcSearchBinding bindingForListHide(SearchActivity a) { return a.mViewBinding; }
}
