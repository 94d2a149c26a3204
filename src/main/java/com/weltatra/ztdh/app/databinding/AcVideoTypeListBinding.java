/*
 * Inflates ac_video_type_list and keeps its back icon, title, share label, cover, description and
 * list, all found by id in the constructor. The root is kept as a plain View, so getRoot promises
 * no particular layout type.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

/** Binds ac_video_type_list. */
public final class AcVideoTypeListBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvShare;
    public final ImageView ivCover;
    public final TextView tvDesc;
    public final RecyclerView recyclerview;

    private AcVideoTypeListBinding(View root) {
        rootView = root;
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        tvShare = root.findViewById(R.id.tv_share);
        ivCover = root.findViewById(R.id.iv_cover);
        tvDesc = root.findViewById(R.id.tv_desc);
        recyclerview = root.findViewById(R.id.recyclerview);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AcVideoTypeListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, and that root is
        // what the constructor searches.
        return new AcVideoTypeListBinding(inflater.inflate(R.layout.ac_video_type_list, null, false));
    }
}
