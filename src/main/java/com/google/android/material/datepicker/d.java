package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The app's own click handler (the shrinker put it in this package), by kind: 7 WithdrawTipsDialog's sure closes
 * it; 11 closes the activity.
 */
public final class d implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public d(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 7:
                ((DialogFragment) owner).dismiss();
                break;
            case 11:
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }
}
