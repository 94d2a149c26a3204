/*
 * Lists charge records by sending a page number and a fixed size of 20 to getChargeRecords.
 * lazyLoad makes the first request. ChargeListListener handles both pull-to-refresh and load-more,
 * and ChargeListConsumer receives results and errors, so the paging state lives in the public
 * fields these classes share. LoadSir wraps the view so that its retry reruns the same request.
 */
package com.weltatra.ztdh.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.callback.ChargeListConsumer;
import app.ui.callback.ChargeListListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.ChargeRecordBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.LazyViewPager2BaseFragment;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.databinding.FragmentInviteBinding;

import java.util.ArrayList;
import java.util.List;

/** The user's charge records, newest first, a page at a time; loaded when first shown. */
public class ChargeListFragment extends LazyViewPager2BaseFragment<FragmentInviteBinding> {
    public LoadService loadService;
    public boolean firstLoad = true;
    public int page = 1;
    public final int pageSize = 20;
    /**
     * The adapter is built on this same list, so filling it changes what the list shows once the
     * adapter is notified.
     */
    public final List<ChargeRecordBack> dataList = new ArrayList<>();
    public BaseQuickAdapter<ChargeRecordBack, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The returned view is LoadSir's wrapper around root, so its status pages cover the list,
        // and a tap on retry calls loadData with the current page.
        loadService = LoadSir.getDefault().register(root, v -> loadData());
        return loadService.getLoadLayout();
    }

    @Override
    public void initView() {
        adapter = new BaseQuickAdapter<ChargeRecordBack, BaseViewHolder>(android.R.layout.simple_list_item_2, dataList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ChargeRecordBack item) {
                // For example, title A with price 30 shows as "A  ¥30" on the first line, with
                // createTime beneath it.
                holder.setText(android.R.id.text1, item.title + "  ¥" + item.price);
                holder.setText(android.R.id.text2, item.createTime);
            }
        };
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_common_empty);
        ChargeListListener listener = new ChargeListListener(this);
        binding.refreshLayout.setOnRefreshListener(listener);
        binding.refreshLayout.setOnLoadMoreListener(listener);
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    /**
     * Only advances the counter; the next loadData call then asks for that page.
     */
    public void nextPage() {
        page++;
    }

    public void loadData() {
        AppLogs.onMain(AppExecutor.instance.getApiService().getChargeRecords(page, pageSize))
                .subscribe(new ChargeListConsumer(this, 0), new ChargeListConsumer(this, 1)).isDisposed();
    }
}
