package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import app.sdk.ClickGuard;
import app.sdk.DebouncedClickListener;

public final class LocalVipActionClickListener extends DebouncedClickListener {
    public final int type;

    public final LockVipPopupView holder;

    public final String value;

    public LocalVipActionClickListener(LockVipPopupView localVipViewHolder, String str, int type) {
        this.type = type;
        this.holder = localVipViewHolder;
        this.value = str;
    }

    @Override // app.sdk.DebouncedClickListener
    public final void onSingleClick(View view) {
        int type = this.type;
        String str = this.value;
        LockVipPopupView localVipViewHolder = this.holder;
        switch (type) {
            case 0:
                if (ClickGuard.canClick()) {
                    LocalVipShortVideoActivity.handleItemAction(localVipViewHolder.activity, 0, str);
                }
                break;
            default:
                if (ClickGuard.canClick()) {
                    LocalVipShortVideoActivity.handleItemAction(localVipViewHolder.activity, 1, str);
                }
                break;
        }
    }
}
