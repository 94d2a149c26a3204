package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import app.sdk.DebouncedClickListener;

import com.weltatra.ztdh.app.R;

import popup.PopupOptions;
import util.ScreenUtils;

/**
 * Kind 0 closes the activity, and any other kind shows the share popup.
 */
public final class VideoTypeListClickListener extends DebouncedClickListener {
    public final int kind;
    public final VideoTypeListActivity activity;

    public VideoTypeListClickListener(VideoTypeListActivity videoTypeListActivity, int kind) {
        this.kind = kind;
        this.activity = videoTypeListActivity;
    }

    @Override // app.sdk.DebouncedClickListener
    public final void onSingleClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;
            default:
                // The popup is built once and cached on the activity, so the options set here
                // apply only to the first show.
                if (this.activity.sharePopup == null) {
                    PopupOptions popupOptions = new PopupOptions();
                    popupOptions.shadowBackground = Boolean.TRUE;
                    popupOptions.anchorView = null;
                    popupOptions.callback = null;
                    popupOptions.navigationBarColor = 0;
                    popupOptions.animationEnabled = true;
                    popupOptions.dismissOnBack = Boolean.TRUE;
                    popupOptions.dismissOnOutsideTouch = Boolean.TRUE;
                    // This overrides the 0 set above; the later assignment is the one that counts.
                    popupOptions.navigationBarColor = this.activity.getColor(R.color.main_color_night);
                    popupOptions.darkTheme = ScreenUtils.isDarkMode(this.activity);
                    SharePopupView sharePopupView = new SharePopupView(SharePopupView.TYPE_DEFAULT, this.activity, this.activity);
                    sharePopupView.a = popupOptions;
                    this.activity.sharePopup = sharePopupView;
                }
                // o() is called on every click, whether the popup was just built or reused.
                this.activity.sharePopup.o();
                break;
        }
    }
}
