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
        int kind = this.kind;
        VideoTypeListActivity videoTypeListActivity = this.activity;
        switch (kind) {
            case 0:
                videoTypeListActivity.finish();
                break;
            default:
                // The popup is built once and cached on the activity, so the options set here
                // apply only to the first show.
                if (videoTypeListActivity.sharePopup == null) {
                    PopupOptions popupOptions = new PopupOptions();
                    Boolean bool = Boolean.TRUE;
                    popupOptions.shadowBackground = bool;
                    popupOptions.anchorView = null;
                    popupOptions.callback = null;
                    popupOptions.navigationBarColor = 0;
                    popupOptions.animationEnabled = true;
                    popupOptions.dismissOnBack = bool;
                    popupOptions.dismissOnOutsideTouch = bool;
                    // This overrides the 0 set above; the later assignment is the one that counts.
                    popupOptions.navigationBarColor = videoTypeListActivity.getColor(R.color.main_color_night);
                    popupOptions.darkTheme = ScreenUtils.isDarkMode(videoTypeListActivity);
                    SharePopupView sharePopupView = new SharePopupView(SharePopupView.TYPE_DEFAULT, videoTypeListActivity, videoTypeListActivity);
                    sharePopupView.a = popupOptions;
                    videoTypeListActivity.sharePopup = sharePopupView;
                }
                // o() is called on every click, whether the popup was just built or reused.
                videoTypeListActivity.sharePopup.o();
                break;
        }
    }
}
