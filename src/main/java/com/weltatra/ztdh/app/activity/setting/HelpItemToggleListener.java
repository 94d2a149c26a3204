/*
 * Toggles one help entry between expanded and collapsed when its row is clicked. It keeps the
 * entry's status flag, the content view's visibility and the arrow icon in step, then asks the
 * adapter to redraw that entry's row.
 */
package com.weltatra.ztdh.app.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.library.net.bean.HelpBack;
import com.weltatra.ztdh.app.R;

import app.sdk.DebouncedClickListener;

public final class HelpItemToggleListener extends DebouncedClickListener {
    public final HelpFeedBackActivity.ItemAdapter adapter;
    public final HelpBack.HelpListDTO helpItem;
    public final RelativeLayout contentView;
    public final ImageView arrowIcon;

    public HelpItemToggleListener(HelpFeedBackActivity.ItemAdapter adapter, HelpBack.HelpListDTO helpItem, RelativeLayout contentView, ImageView arrowIcon) {
        this.adapter = adapter;
        this.helpItem = helpItem;
        this.contentView = contentView;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onSingleClick(View view) {
        // A status of 1 means expanded and any other value counts as collapsed, so each click
        // flips the entry to the opposite state.
        if (helpItem.status == 1) {
            // Collapse the content
            contentView.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.icon_up_gray);
            helpItem.status = 0;
        } else {
            // Expand the content
            contentView.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.icon_down_gray);
            helpItem.status = 1;
        }
        adapter.notifyItemChanged(adapter.getItemPosition(helpItem)); // Update the item in the RecyclerView
    }
}
