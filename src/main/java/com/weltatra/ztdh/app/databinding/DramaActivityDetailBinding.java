/*
 * Inflates or wraps drama_activity_detail and exposes its title bar, header text, expandable
 * description, and like, collect and forward icons with their counts. It also exposes a beian
 * label and the banner and content frames. Both inflate overloads end in bind, which casts the
 * root to LinearLayout and lets the constructor look each view up by id. The title bar is a nested
 * binding built from the title_bar subtree. No lookup is checked, so an id missing from the layout
 * leaves its field null.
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

/** Holds the views of drama_activity_detail, the drama detail page. */
public final class DramaActivityDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewTitleLayoutBinding title;
    public final FrameLayout flContainer;
    public final LinearLayout llHeader;
    public final TextView tvTitle;
    public final TextView totleNum;
    public final TextView type;
    public final TextView tvMore;
    public final ExpandableTextView tvDesc;
    public final ImageView ivZan;
    public final TextView tvZanCount;
    public final ImageView ivCollect;
    public final TextView tvCollectCount;
    public final ImageView ivForward;
    public final TextView tvForwardCount;
    public final TextView beian;
    public final RelativeLayout rlBanner;
    public final FrameLayout fmContent;

    private DramaActivityDetailBinding(LinearLayout root) {
        rootView = root;
        // The title_bar view is found first and passed to ViewTitleLayoutBinding.bind, so its
        // children are reached through title and not through fields of this class.
        title = ViewTitleLayoutBinding.bind(root.findViewById(R.id.title_bar));
        flContainer = root.findViewById(R.id.fl_container);
        llHeader = root.findViewById(R.id.ll_header);
        tvTitle = root.findViewById(R.id.tv_title);
        totleNum = root.findViewById(R.id.totleNum);
        type = root.findViewById(R.id.type);
        tvMore = root.findViewById(R.id.tv_more);
        tvDesc = root.findViewById(R.id.tv_desc);
        ivZan = root.findViewById(R.id.iv_zan);
        tvZanCount = root.findViewById(R.id.tv_zan_count);
        ivCollect = root.findViewById(R.id.iv_collect);
        tvCollectCount = root.findViewById(R.id.tv_collect_count);
        ivForward = root.findViewById(R.id.iv_forward);
        tvForwardCount = root.findViewById(R.id.tv_forward_count);
        beian = root.findViewById(R.id.beian);
        rlBanner = root.findViewById(R.id.rl_banner);
        fmContent = root.findViewById(R.id.fm_content);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DramaActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DramaActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params. The view is added to it only when attachToParent
        // is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.drama_activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DramaActivityDetailBinding bind(View rootView) {
        return new DramaActivityDetailBinding((LinearLayout) rootView);
    }
}
