/*
 * Turns taps in LockVideoPayPopupView into actions, keyed by the code each view was given in the
 * popup's onCreate. The two option codes set both check views together, so exactly one payment
 * method stays selected after every tap.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import app.sdk.DebouncedClickListener;

/**
 * Click handler for LockVideoPayPopupView. 0 calls popup.dismiss(), 1 selects wx, 2 selects zfb, and
 * every other value starts payment.
 */
public final class PayOptionClickListener extends DebouncedClickListener {
    public final LockVideoPayPopupView popup;
    public final int actionType;

    public PayOptionClickListener(LockVideoPayPopupView popup, int actionType) {
        this.actionType = actionType;
        this.popup = popup;
    }

    @Override
    public void onSingleClick(View v) {
        switch (this.actionType) {
            case 0:
                popup.dismiss();
                break;
            case 1:
                popup.wxCheckView.setSelected(true);
                popup.zfbCheckView.setSelected(false);
                break;
            case 2:
                popup.wxCheckView.setSelected(false);
                popup.zfbCheckView.setSelected(true);
                break;
            default:
                // The wx check decides the method: selected passes 0 to startPay, otherwise 1,
                // along with the popup's payType.
                if (popup.wxCheckView.isSelected()) {
                    LocalVipShortVideoActivity.startPay(popup.activity, popup.payType, 0);
                } else {
                    LocalVipShortVideoActivity.startPay(popup.activity, popup.payType, 1);
                }
                break;
        }
    }
}
