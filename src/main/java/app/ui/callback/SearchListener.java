/*
 * Drives paging, refresh and item taps for SearchFragment. Load-more advances the page and
 * searches the same keyword again. Refresh first removes the end-of-results footer, clears the
 * no-more-data flag and re-enables load-more, then searches from page 1. A tap opens the video
 * through ClickGuard and posts a search record for it.
 */
package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.net.bean.SearchRecordBean;
import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.fragment.SearchFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.sdk.ClickGuard;
import listener.ItemClickCallback;
import refresh.LoadMoreCallback;
import refresh.RefreshCallback;
import rx.SimpleConsumer;

public final class SearchListener implements ItemClickCallback, RefreshCallback, LoadMoreCallback {
    public final SearchFragment fragment;

    public SearchListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onLoadMore() {
        SearchFragment searchFragment = this.fragment;
        searchFragment.nextPage();
        searchFragment.search(searchFragment.keyword, false);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchFragment searchFragment = this.fragment;
        // The item is read from dataList, not from the adapter, so dataList must match the row
        // shown at position i.
        ClickGuard.openVideo(searchFragment.context, (VideoBack) searchFragment.dataList.get(i));
        VideoBack videoBack = (VideoBack) searchFragment.dataList.get(i);
        SearchRecordBean searchRecordBean = new SearchRecordBean();
        searchRecordBean.movieId = videoBack.movieId;
        searchRecordBean.movieName = videoBack.name;
        searchRecordBean.typeId = videoBack.typeId;
        // The record is sent on an io thread and its result is observed on the main thread.
        // Success and error go to SimpleConsumer instances built with 27 and 28.
        searchFragment.getApiService().addSearchRecord(searchRecordBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleConsumer(27), new SimpleConsumer(28));
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        SearchFragment searchFragment = this.fragment;
        // Undoes what the result consumer does on a short page, so a refreshed search can page
        // again.
        searchFragment.adapter.removeFooterView(searchFragment.footerView);
        SmartRefreshLayout smartRefreshLayout2 = searchFragment.binding.refreshLayout;
        smartRefreshLayout2.setNoMoreData(false);
        SmartRefreshLayout smartRefreshLayout3 = searchFragment.binding.refreshLayout;
        smartRefreshLayout3.setEnableLoadMore(true);
        searchFragment.page = 1;
        searchFragment.search(searchFragment.keyword, false);
    }
}
