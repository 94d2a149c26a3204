/*
 * Inflates or wraps ac_shortvideodetail and exposes its header, text, action icons, banner and
 * content frame as public fields. Both inflate overloads end in bind, which only casts the root to
 * LinearLayout and lets the constructor look up every child by id. No lookup here is checked
 * against null, so a missing id gives a null field and not an exception.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alvotix.expandabletextview.widget.ExpandableTextView;
import com.weltatra.ztdh.app.R;

/** Holds the views of ac_shortvideodetail, the detail page of a drama from a ranking. */
public final class AcShortvideodetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final FrameLayout flContainer;
    public final LinearLayout llHeader;
    public final TextView tvTitle;
    public final TextView totleNum;
    public final TextView type;
    public final TextView tvMore;
    public final ExpandableTextView tvDesc;
    public final ImageView ivZan;
    public final ImageView ivCollect;
    public final ImageView ivShare;
    public final RelativeLayout rlBanner;
    public final FrameLayout fmContent;

    /**
     * Taking the LinearLayout type directly lets getRoot return that narrower type without a cast.
     */
    private AcShortvideodetailBinding(LinearLayout root) {
        rootView = root;
        ivBack = root.findViewById(R.id.iv_back);
        flContainer = root.findViewById(R.id.fl_container);
        llHeader = root.findViewById(R.id.ll_header);
        tvTitle = root.findViewById(R.id.tv_title);
        totleNum = root.findViewById(R.id.totleNum);
        type = root.findViewById(R.id.type);
        tvMore = root.findViewById(R.id.tv_more);
        tvDesc = root.findViewById(R.id.tv_desc);
        ivZan = root.findViewById(R.id.iv_zan);
        ivCollect = root.findViewById(R.id.iv_collect);
        ivShare = root.findViewById(R.id.iv_share);
        rlBanner = root.findViewById(R.id.rl_banner);
        fmContent = root.findViewById(R.id.fm_content);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AcShortvideodetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AcShortvideodetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching requires a non-null parent; the one-argument inflate passes null with attach
        // false, so it never adds the view.
        View root = inflater.inflate(R.layout.ac_shortvideodetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcShortvideodetailBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
        return new AcShortvideodetailBinding((LinearLayout) rootView);
    }
}
