/*
 * Inflates fm_homerecommend and keeps a banner, a list, and a bottom bar made of a container, an
 * image and two labels, each found by id in the constructor.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;
import com.youth.banner.Banner;

/** Binds fm_homerecommend: the banner, the topics and the continue-watching bar. */
public final class FmHomerecommendBinding implements ViewBinding {
    private final View rootView;
    public final Banner banner;
    public final RecyclerView recyclerview;
    public final LinearLayout llBottom;
    public final ImageView ivImage;
    public final TextView tvName;
    public final TextView tvCount;

    private FmHomerecommendBinding(View root) {
        rootView = root;
        // Every lookup searches the whole inflated tree, so the bottom bar's image and labels are
        // found directly and not through llBottom; an id that is not found leaves its field null.
        banner = root.findViewById(R.id.banner);
        recyclerview = root.findViewById(R.id.recyclerview);
        llBottom = root.findViewById(R.id.ll_bottom);
        ivImage = root.findViewById(R.id.iv_image);
        tvName = root.findViewById(R.id.tv_name);
        tvCount = root.findViewById(R.id.tv_count);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FmHomerecommendBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the new root itself, which the constructor
        // then searches.
        return new FmHomerecommendBinding(inflater.inflate(R.layout.fm_homerecommend, null, false));
    }
}
