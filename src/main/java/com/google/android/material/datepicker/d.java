package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

/** The app's own click actions (merged under this name), by kind: 11 closes the activity. */
public final class d implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public d(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 11:
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }
}
