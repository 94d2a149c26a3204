/*
 * Adds nothing to ViewPager; its constructor passes the context and layout attributes straight
 * through.
 */
package com.weltatra.ztdh.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager under the recommend tabs. */
public class MyViewPager extends ViewPager {
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
