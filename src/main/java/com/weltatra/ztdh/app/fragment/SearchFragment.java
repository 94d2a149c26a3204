/*
 * Shows search results for a keyword, laid out with the rank list's FmRankBinding and filled
 * through VideoItemAdapter. SearchListener handles taps, refresh and load-more, and
 * SearchResultConsumer takes results and errors; both work on the public page, list and keyword
 * fields. search needs onCreateView to have run, since the listener and binding are created there.
 */
package com.weltatra.ztdh.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.sdk.ClickGuard;
import app.ui.callback.SearchListener;
import app.ui.callback.SearchResultConsumer;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.VideoBack;
import com.library.net.http.ApiService;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.databinding.FmRankBinding;

import home.recommend.VideoItemAdapter;

import java.util.ArrayList;
import java.util.List;

/** The videos whose names hold a keyword, a page at a time. */
public class SearchFragment extends Fragment {
    public Context context;
    public FmRankBinding binding;
    public LoadService loadService;
    public final List<VideoBack> dataList = new ArrayList<>();
    public VideoItemAdapter adapter;
    public View footerView;
    public SearchListener listener;
    public int page = 1;
    public final int pageSize = 20;
    public String keyword;
    public boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // This is a plain Fragment, so it inflates its binding itself instead of through the lazy
        // base class.
        binding = FmRankBinding.inflate(inflater);
        adapter = new VideoItemAdapter(dataList);
        listener = new SearchListener(this);
        adapter.setOnItemClickListener(listener);
        ClickGuard.configureRankList(binding.recyclerview);
        binding.recyclerview.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(listener);
        binding.refreshLayout.setOnLoadMoreListener(listener);
        // Inflated against the list for its layout params but not attached; nothing here adds it.
        footerView = inflater.inflate(R.layout.layout_footview, binding.recyclerview, false);
        // Retry restarts the search with the last keyword.
        loadService = LoadSir.getDefault().register(binding.getRoot(), v -> search(keyword, true));
        return loadService.getLoadLayout();
    }

    public void nextPage() {
        page++;
    }

    /** Loads the page of keyword; restart starts over from page 1. */
    public void search(String keyword, boolean restart) {
        this.keyword = keyword;
        // A restart is handed to the listener's refresh handler instead of sending a request here.
        if (restart) {
            listener.onRefresh(binding.refreshLayout);
            return;
        }
        // Sends the current page and 20 per page; consumer 0 takes the response and consumer 1 the
        // error.
        AppLogs.onMain(getApiService().searchVideo(keyword, page, pageSize))
                .subscribe(new SearchResultConsumer(this, 0), new SearchResultConsumer(this, 1)).isDisposed();
    }

    public ApiService getApiService() {
        return AppExecutor.instance.getApiService();
    }
}
