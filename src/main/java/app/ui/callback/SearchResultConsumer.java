/*
 * Handles search result pages for SearchFragment. Kind 0 takes a BaseResponse, and any other kind
 * takes a Throwable and shows a network-error toast. Both paths end by finishing the refresh and
 * load-more spinners. loaded becomes true after the first success, and only from then on do
 * failures switch to EmptyCallback, so a failed first search leaves the load service unchanged.
 */
package app.ui.callback;

import android.view.ViewGroup;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.weltatra.ztdh.app.base.EmptyCallback;
import com.weltatra.ztdh.app.fragment.SearchFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import store.ErrorManager;
import util.ToastHelper;

public final class SearchResultConsumer implements Consumer {
    public final int kind;
    public final SearchFragment fragment;

    public SearchResultConsumer(SearchFragment searchFragment, int i) {
        this.kind = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        SearchFragment searchFragment = this.fragment;
        switch (kind) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                if (!ErrorManager.isSuccess(baseResponse)) {
                    if (searchFragment.loaded) {
                        searchFragment.loadService.showCallback(EmptyCallback.class);
                    }
                    ErrorManager.handleError(baseResponse);
                } else {
                    List list = ((ListBack) baseResponse.getData()).records;
                    int page = searchFragment.page;
                    List list2 = searchFragment.dataList;
                    // Page 1 clears the list, and an empty first page shows EmptyCallback straight
                    // away.
                    if (page == 1) {
                        list2.clear();
                        if (list.size() == 0) {
                            searchFragment.loadService.showCallback(EmptyCallback.class);
                        }
                    }
                    list2.addAll(list);
                    searchFragment.adapter.notifyDataSetChanged();
                    // A short page means the end of the results: show the footer and stop loading more
                    if (list.size() < searchFragment.pageSize) {
                        // The footer is detached from any earlier parent first, because adding a
                        // view that still has a parent throws.
                        if (searchFragment.footerView.getParent() != null) {
                            ((ViewGroup) searchFragment.footerView.getParent()).removeView(searchFragment.footerView);
                        }
                        searchFragment.adapter.addFooterView(searchFragment.footerView);
                        // This also sets the no-more-data state, which SearchListener.onRefresh
                        // clears again.
                        searchFragment.binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    // Checked on the merged list, so a short later page still shows success when
                    // earlier rows exist.
                    if (!list2.isEmpty()) {
                        searchFragment.loadService.showSuccess();
                    }
                    searchFragment.loaded = true;
                }
                // Both spinners are finished because this consumer does not read whether a refresh
                // or a load-more started the request.
                searchFragment.binding.refreshLayout.finishRefresh();
                searchFragment.binding.refreshLayout.finishLoadMore();
                break;
            default:
                Throwable th = (Throwable) obj;
                ToastHelper.show(searchFragment.context, "网络异常，请稍后再试");
                searchFragment.binding.refreshLayout.finishRefresh();
                searchFragment.binding.refreshLayout.finishLoadMore();
                th.printStackTrace();
                if (searchFragment.loaded) {
                    searchFragment.loadService.showCallback(EmptyCallback.class);
                }
                break;
        }
    }
}
