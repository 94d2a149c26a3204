/*
 * Routes a tap on the drama detail page to DramaDetailActivity according to the kind fixed when
 * the listener is made.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

/** The drama detail page's taps: 0 the title (episode list), 1 like, 2 collect. */
public final class DramaDetailClickListener implements View.OnClickListener {
    public final DramaDetailActivity activity;
    public final int kind;

    public DramaDetailClickListener(DramaDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.popupHolder.getValue().show();
                break;
            case 1:
                activity.toggleZan();
                break;
            // Every kind other than 0 and 1 toggles collect, not only kind 2.
            default:
                activity.toggleCollect();
                break;
        }
    }
}
