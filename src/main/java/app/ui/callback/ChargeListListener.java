/*
 * Connects the fragment's pull-to-refresh and load-more gestures to its loader. Load-more calls
 * nextPage before loadData so the next page is requested. Refresh resets page to 1, so the
 * consumer replaces the list instead of appending to it.
 */
package app.ui.callback;

import com.weltatra.ztdh.app.fragment.ChargeListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import refresh.LoadMoreCallback;
import refresh.RefreshCallback;

public final class ChargeListListener implements RefreshCallback, LoadMoreCallback {
    public final ChargeListFragment fragment;

    public ChargeListListener(ChargeListFragment chargeListFragment) {
        this.fragment = chargeListFragment;
    }

    @Override
    public final void onLoadMore() {
        ChargeListFragment chargeListFragment = this.fragment;
        chargeListFragment.nextPage();
        chargeListFragment.loadData();
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        ChargeListFragment chargeListFragment = this.fragment;
        chargeListFragment.page = 1;
        chargeListFragment.loadData();
    }
}
