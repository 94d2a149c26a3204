/*
 * Wraps the inflated fragemnt_local_short_video layout and exposes its vertical pager as
 * viewPager2, which LocalShortVideoFragment fills with short-video pages.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.view.VerticalViewPager;

public final class FragemntLocalShortVideoBinding implements ViewBinding {
    private final View rootView;
    public final VerticalViewPager viewPager2;

    private FragemntLocalShortVideoBinding(View root) {
        rootView = root;
        // findViewById returns null when the layout has no view with this ID, and the field then
        // stays null.
        viewPager2 = root.findViewById(R.id.view_pager2);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragemntLocalShortVideoBinding inflate(LayoutInflater inflater) {
        return new FragemntLocalShortVideoBinding(inflater.inflate(R.layout.fragemnt_local_short_video, null, false));
    }
}
