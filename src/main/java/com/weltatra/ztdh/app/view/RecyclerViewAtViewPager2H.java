package com.weltatra.ztdh.app.view;

import android.content.Context;
import android.util.AttributeSet;

/** The sideways list (type chips) inside a pager. */
public class RecyclerViewAtViewPager2H extends RecyclerViewAtViewPager2 {
    public RecyclerViewAtViewPager2H(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean horizontal() {
        return true;
    }
}
