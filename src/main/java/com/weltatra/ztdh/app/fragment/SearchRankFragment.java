/*
 * Shows the hot-search videos as one unpaged list, with the adapter and the tap handler sharing
 * dataList. load() sends the server's answer to a SearchRankConsumer of kind 0 and any error to
 * one of kind 1. It runs once when the view is made and again on each tap of the state page.
 */
package com.weltatra.ztdh.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.sdk.ClickGuard;
import app.ui.callback.SearchRankConsumer;
import app.ui.callback.SearchRankScrollListener;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.databinding.FmRankBinding;

import home.recommend.VideoItemAdapter;

import java.util.ArrayList;
import java.util.List;

/** The hot list: the most searched videos; a tap opens one. */
public class SearchRankFragment extends Fragment {
    public Context context;
    public FmRankBinding binding;
    public LoadService loadService;
    public final List<VideoBack> dataList = new ArrayList<>();
    public VideoItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        binding = FmRankBinding.inflate(inflater);
        // Refresh and load-more are both off, so only load() fills the list.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        adapter = new VideoItemAdapter(dataList);
        // The item is looked up when the tap happens, not when the listener is set.
        adapter.setOnItemClickListener((a, view, position) -> ClickGuard.openVideo(context, dataList.get(position)));
        ClickGuard.configureRankList(binding.recyclerview);
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.addOnScrollListener(new SearchRankScrollListener(this));
        // The state layout takes the root's place in the hierarchy, so onCreateView returns it and
        // not the binding root.
        loadService = LoadSir.getDefault().register(binding.getRoot(), v -> load());
        load();
        return loadService.getLoadLayout();
    }

    public void load() {
        AppLogs.onMain(AppExecutor.instance.getApiService().getHotSearch())
                .subscribe(new SearchRankConsumer(this, 0), new SearchRankConsumer(this, 1)).isDisposed();
    }
}
