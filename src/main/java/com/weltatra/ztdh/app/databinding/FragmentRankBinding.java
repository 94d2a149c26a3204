/*
 * Wraps fragment_rank for RankContentFragment: the tab strip, the pager whose adapter supplies the
 * tabs, the share text and the hit view. Views are looked up once, when the binding is built.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weltatra.ztdh.app.R;

/** Binds fragment_rank: the rank tabs with the share button (hit, hidden until tabs load) over their pages. */
public final class FragmentRankBinding implements ViewBinding {
    private final View rootView;
    public final View hit;
    public final TabLayout tabLayout;
    public final TextView tvShare;
    public final ViewPager viewPager;

    private FragmentRankBinding(View root) {
        rootView = root;
        // Looked up as a plain View, so callers only toggle its visibility; RankContentFragment
        // shows it once cached rank types exist.
        hit = root.findViewById(R.id.hit);
        tabLayout = root.findViewById(R.id.tabLayout);
        tvShare = root.findViewById(R.id.tv_share);
        viewPager = root.findViewById(R.id.viewPager);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentRankBinding inflate(LayoutInflater inflater) {
        return new FragmentRankBinding(inflater.inflate(R.layout.fragment_rank, null, false));
    }
}
