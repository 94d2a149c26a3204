/*
 * Handles debounced clicks on the video type list screen: kind 0 closes the activity and any other
 * kind opens the share popup. The popup is built on the first share click. It can be dismissed by
 * back press or an outside touch and follows dark mode. It is then kept in the activity's
 * sharePopup field and reused on later clicks.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import app.sdk.DebouncedClickListener;

import com.weltatra.ztdh.app.R;

import com.lxj.xpopup.core.PopupInfo;
import util.ScreenUtils;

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
                if (this.activity.sharePopup == null) {
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasShadowBg = Boolean.TRUE;
                    popupInfo.atView = null;
                    popupInfo.xPopupCallback = null;
                    popupInfo.navigationBarColor = 0;
                    popupInfo.autoDismiss = true;
                    popupInfo.isDismissOnBackPressed = Boolean.TRUE;
                    popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
                    // This later assignment overrides the 0 set above.
                    popupInfo.navigationBarColor = this.activity.getColor(R.color.main_color_night);
                    popupInfo.isDarkTheme = ScreenUtils.isDarkMode(this.activity);
                    // The activity is passed as both context and source, matching the TYPE_DEFAULT
                    // branch of SharePopupView, which casts source to VideoTypeListActivity.
                    SharePopupView sharePopupView = new SharePopupView(SharePopupView.TYPE_DEFAULT, this.activity, this.activity);
                    sharePopupView.popupInfo = popupInfo;
                    this.activity.sharePopup = sharePopupView;
                }
                // show() is called on every click, whether the popup was just built or reused.
                this.activity.sharePopup.show();
                break;
        }
    }
}
