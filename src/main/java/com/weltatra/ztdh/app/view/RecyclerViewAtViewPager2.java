package com.weltatra.ztdh.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside a horizontal pager: it keeps the gesture while it moves mostly along its own axis
 * and can still scroll that way, and hands it to the pager otherwise.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when the list scrolls sideways; the vertical list says false. */
    protected boolean horizontal() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - startX;
            float dy = ev.getY() - startY;
            boolean alongAxis = horizontal() ? Math.abs(dx) > Math.abs(dy) : Math.abs(dy) > Math.abs(dx);
            boolean canScroll = horizontal() ? canScrollHorizontally(dx < 0 ? 1 : -1)
                    : canScrollVertically(dy < 0 ? 1 : -1);
            getParent().requestDisallowInterceptTouchEvent(alongAxis && canScroll);
        }
        return super.dispatchTouchEvent(ev);
    }
}
