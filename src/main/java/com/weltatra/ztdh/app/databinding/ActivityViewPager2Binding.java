/*
 * Inflates activity_view_pager2 and keeps its content frame, banner, collect and episode labels,
 * and a vertical pager, all found by id below a relative-layout root.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.view.VerticalViewPager;

public final class ActivityViewPager2Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout fmContent;
    public final RelativeLayout rlBanner;
    public final TextView tvCollect;
    public final TextView tvEpisode;
    public final VerticalViewPager viewPager2;

    private ActivityViewPager2Binding(View root) {
        // The constructor takes a plain View and casts it itself, so a root that is not a
        // RelativeLayout throws ClassCastException before any lookup. getRoot can then return the
        // narrower type.
        rootView = (RelativeLayout) root;
        fmContent = root.findViewById(R.id.fm_content);
        rlBanner = root.findViewById(R.id.rl_banner);
        tvCollect = root.findViewById(R.id.tv_collect);
        tvEpisode = root.findViewById(R.id.tv_episode);
        viewPager2 = root.findViewById(R.id.view_pager2);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityViewPager2Binding inflate(LayoutInflater inflater) {
        return new ActivityViewPager2Binding(inflater.inflate(R.layout.activity_view_pager2, null, false));
    }
}
