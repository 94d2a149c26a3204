/*
 * Shows one rank list whose type comes from the typeId argument that RankContentFragment.initTabs
 * sets, requesting page and pageSize through getRankList. RankHomeListener handles both item taps
 * and pull-to-refresh. RankHomeConsumer takes results and errors, and RankScrollListener watches
 * the list's scrolling; these classes share the public fields here. Load-more is switched off, so
 * the layout offers no load-more gesture.
 */
package com.weltatra.ztdh.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.sdk.ClickGuard;
import app.ui.callback.RankHomeConsumer;
import app.ui.callback.RankHomeListener;
import app.ui.callback.RankScrollListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.RankListBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.LazyViewPager2BaseFragment;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.databinding.FmRankBinding;

import java.util.ArrayList;

/** One rank (argument "typeId"), loaded when first shown; pull to refresh, tap to open. */
public class RankHomement extends LazyViewPager2BaseFragment<FmRankBinding> {
    public Context context;
    public LoadService loadService;
    public int page = 1;
    public final int pageSize = 50;
    public final ArrayList<RankListBack> dataList = new ArrayList<>();
    public BaseQuickAdapter<RankListBack, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Retry on LoadSir's error page reruns loadData for the current page.
        loadService = LoadSir.getDefault().register(root, v -> loadData());
        return loadService.getLoadLayout();
    }

    @Override
    public void initView() {
        // Kept for Glide in convert, which runs after initView.
        context = getContext();
        adapter = new BaseQuickAdapter<RankListBack, BaseViewHolder>(R.layout.item_other_video, dataList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, RankListBack item) {
                holder.setText(R.id.tv_name, item.name);
                // icon_list_default shows while the cover loads.
                Glide.with(context).load(item.cover).placeholder(R.drawable.icon_list_default).into((android.widget.ImageView) holder.getView(R.id.iv_video));
            }
        };
        RankHomeListener listener = new RankHomeListener(this);
        adapter.setOnItemClickListener(listener);
        // ClickGuard configures the list before the adapter is attached; SearchFragment sets up
        // its list the same way.
        ClickGuard.configureRankList(binding.recyclerview);
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.addOnScrollListener(new RankScrollListener(this));
        binding.refreshLayout.setOnRefreshListener(listener);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    public void loadData() {
        // getArguments is null for a page built without arguments, and this call then throws
        // NullPointerException.
        AppLogs.onMain(AppExecutor.instance.getApiService().getRankList(getArguments().getString("typeId"), page, pageSize))
                .subscribe(new RankHomeConsumer(this, 0), new RankHomeConsumer(this, 1)).isDisposed();
    }
}
