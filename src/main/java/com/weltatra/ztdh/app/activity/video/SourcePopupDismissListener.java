package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import app.sdk.DebouncedClickListener;

/**
 * Forwards each debounced click to dismiss() on the source popup it was built with.
 */
public final class SourcePopupDismissListener extends DebouncedClickListener {
    public final VideoDetailActivity.SourceBottomPopupView sourcePopup;

    public SourcePopupDismissListener(VideoDetailActivity.SourceBottomPopupView sourceBottomPopupView) {
        this.sourcePopup = sourceBottomPopupView;
    }

    @Override // app.sdk.DebouncedClickListener
    public final void onSingleClick(View view) {
        this.sourcePopup.dismiss();
    }
}
