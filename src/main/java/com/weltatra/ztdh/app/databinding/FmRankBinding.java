/*
 * Inflates fm_rank and keeps the root, its refresh layout and a list, each found by id in the
 * constructor.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltatra.ztdh.app.R;

/** Binds fm_rank: a refreshable list. */
public final class FmRankBinding implements ViewBinding {
    private final View rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerview;

    private FmRankBinding(View root) {
        rootView = root;
        // The refresh layout is looked up by id rather than taken as the root, so root and
        // refreshLayout may be different objects, unlike in the collect binding.
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerview = root.findViewById(R.id.recyclerview);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FmRankBinding inflate(LayoutInflater inflater) {
        return new FmRankBinding(inflater.inflate(R.layout.fm_rank, null, false));
    }
}
