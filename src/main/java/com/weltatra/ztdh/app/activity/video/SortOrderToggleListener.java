/*
 * Reverses the source bottom popup's sourceItems list each time the sort control is clicked. It
 * then refreshes the adapter, updates the sort icon and label, and flips the activity's descending
 * flag.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.sdk.DebouncedClickListener;

import com.weltatra.ztdh.app.R;

import java.util.Collections;

public final class SortOrderToggleListener extends DebouncedClickListener {
    public final ImageView sortIcon;
    public final TextView sortText;
    public final VideoDetailActivity.SourceBottomPopupView sourcePopup;

    public SortOrderToggleListener(VideoDetailActivity.SourceBottomPopupView sourceBottomPopupView, ImageView imageView, TextView textView) {
        this.sourcePopup = sourceBottomPopupView;
        this.sortIcon = imageView;
        this.sortText = textView;
    }

    @Override // app.sdk.DebouncedClickListener
    public final void onSingleClick(View view) {
        VideoDetailActivity.SourceBottomPopupView sourceBottomPopupView = this.sourcePopup;
        Collections.reverse(sourceBottomPopupView.sourceItems);
        sourceBottomPopupView.sourceAdapter.notifyDataSetChanged();
        VideoDetailActivity videoDetailActivity = sourceBottomPopupView.activity;
        // The label shows the order now displayed. If descending was true, the reversed list now
        // reads forward, so the forward icon and 正序 (forward order) are shown; otherwise the
        // reverse icon and 倒序 (reverse order) are shown.
        if (videoDetailActivity.descending) {
            this.sortIcon.setImageResource(R.drawable.icon_count_zheng);
            this.sortText.setText("正序");
        } else {
            this.sortIcon.setImageResource(R.drawable.icon_count_dao);
            this.sortText.setText("倒序");
        }
        // Flipped last, so the branch above reads the order from before this click.
        videoDetailActivity.descending = !videoDetailActivity.descending;
    }
}
