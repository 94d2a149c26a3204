/*
 * Forwards a click from LockVipPopupView to LocalVipShortVideoActivity.handleItemAction with the
 * popup's activity and price, passing action 0 for type 0 and 1 for any other type, but only when
 * ClickGuard.canClick() allows it.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import app.sdk.ClickGuard;
import app.sdk.DebouncedClickListener;

public final class LocalVipActionClickListener extends DebouncedClickListener {
    public final int type;

    public final LockVipPopupView popup;

    public final String price;

    public LocalVipActionClickListener(LockVipPopupView popup, String price, int type) {
        this.type = type;
        this.popup = popup;
        this.price = price;
    }

    @Override // app.sdk.DebouncedClickListener
    public final void onSingleClick(View view) {
        switch (this.type) {
            case 0:
                if (ClickGuard.canClick()) {
                    LocalVipShortVideoActivity.handleItemAction(this.popup.activity, 0, this.price);
                }
                break;
            // Every type other than 0 maps to action 1, so a value such as 2 behaves like 1.
            default:
                if (ClickGuard.canClick()) {
                    LocalVipShortVideoActivity.handleItemAction(this.popup.activity, 1, this.price);
                }
                break;
        }
    }
}
