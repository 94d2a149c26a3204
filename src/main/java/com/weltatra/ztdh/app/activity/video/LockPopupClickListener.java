/*
 * Routes the two buttons of the lock popup by action code. 0 finishes the whole activity rather
 * than only closing the popup. Any other value starts a reward video for the popup's episode
 * index.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import app.sdk.DebouncedClickListener;

/**
 * 锁定短剧弹窗点击监听器
 */
public final class LockPopupClickListener extends DebouncedClickListener {

    public final int action;
    public final LockShortVideoPopup popup;

    public LockPopupClickListener(LockShortVideoPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onSingleClick(final View v) {
        switch (this.action) {
            case 0:
                popup.activity.finish();
                break;
            default:
                LocalShortVideoActivity.watchRewardVideo(popup.activity, popup.index);
        }
    }


}
