/*
 * Handles the two buttons of LockVipPopupView with debounced clicks: code 0, given to the VIP pay
 * button, schedules a DelayedTask on AppExecutor, and any other code, given to the close button,
 * finishes the popup's whole activity rather than only dismissing the popup.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import task.DelayedTask;

import com.weltatra.ztdh.app.base.AppExecutor;

import app.sdk.DebouncedClickListener;

public final class LockVipClickListener extends DebouncedClickListener {
    public final LockVipPopupView popup;
    public final int actionType;

    public LockVipClickListener(LockVipPopupView popup, int actionType) {
        this.actionType = actionType;
        this.popup = popup;
    }

    @Override
    public void onSingleClick(View v) {
        switch (this.actionType) {
            case 0:
                AppExecutor.instance.execute(new DelayedTask(this, 18), false);
                break;
            default:
                popup.activity.finish();
                break;
        }
    }
}
