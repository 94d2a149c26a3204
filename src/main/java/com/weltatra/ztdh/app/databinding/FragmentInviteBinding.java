/*
 * Wraps fragment_invite for ChargeListFragment, giving it the pull-to-refresh layout and the list
 * inside it. Views are looked up once, in the constructor, and each inflate call yields a fresh
 * tree.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltatra.ztdh.app.R;

/** Binds fragment_invite: the refreshable list of charge records. */
public final class FragmentInviteBinding implements ViewBinding {
    private final View rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerview;

    private FragmentInviteBinding(View root) {
        rootView = root;
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerview = root.findViewById(R.id.recyclerview);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentInviteBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller decides where the root goes.
        return new FragmentInviteBinding(inflater.inflate(R.layout.fragment_invite, null, false));
    }
}
