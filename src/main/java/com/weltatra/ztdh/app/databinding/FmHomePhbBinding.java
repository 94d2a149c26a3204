/*
 * Inflates fm_home_phb and keeps its title bar as a nested binding plus a tab layout and a pager,
 * all found by id once in the constructor.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weltatra.ztdh.app.R;

/** Binds fm_home_phb: the title bar, the rank tabs and their pager. */
public final class FmHomePhbBinding implements ViewBinding {
    private final View rootView;
    public final ViewTitleLayoutBinding titleLl;
    public final TabLayout tabLayout;
    public final ViewPager viewPagerList;

    private FmHomePhbBinding(View root) {
        rootView = root;
        // The title_ll subtree is passed on to ViewTitleLayoutBinding.bind, so its children are
        // reached through titleLl and not through fields here.
        titleLl = ViewTitleLayoutBinding.bind(root.findViewById(R.id.title_ll));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPagerList = root.findViewById(R.id.viewPagerList);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FmHomePhbBinding inflate(LayoutInflater inflater) {
        return new FmHomePhbBinding(inflater.inflate(R.layout.fm_home_phb, null, false));
    }
}
