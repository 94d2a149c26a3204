package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import app.sdk.DebouncedClickListener;

import com.weltatra.ztdh.app.R;

import com.lxj.xpopup.core.PopupInfo;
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
                    PopupInfo popupInfo = new PopupInfo();
                    Boolean bool = Boolean.TRUE;
                    popupInfo.hasShadowBg = bool;
                    popupInfo.atView = null;
                    popupInfo.xPopupCallback = null;
                    popupInfo.navigationBarColor = 0;
                    popupInfo.autoDismiss = true;
                    popupInfo.isDismissOnBackPressed = bool;
                    popupInfo.isDismissOnTouchOutside = bool;
                    // This overrides the 0 set above; the later assignment is the one that counts.
                    popupInfo.navigationBarColor = videoTypeListActivity.getColor(R.color.main_color_night);
                    popupInfo.isDarkTheme = ScreenUtils.isDarkMode(videoTypeListActivity);
                    SharePopupView sharePopupView = new SharePopupView(SharePopupView.TYPE_DEFAULT, videoTypeListActivity, videoTypeListActivity);
                    sharePopupView.popupInfo = popupInfo;
                    videoTypeListActivity.sharePopup = sharePopupView;
                }
                // show() is called on every click, whether the popup was just built or reused.
                videoTypeListActivity.sharePopup.show();
                break;
        }
    }
}
