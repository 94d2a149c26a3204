/*
 * An image view with no behaviour beyond AppCompatImageView, built from XML through its
 * two-argument constructor.
 */
package com.alvotix.expandabletextview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The toggle icon beside an ExpandableTextView. */
public class ExpandableIcon extends AppCompatImageView {
    public ExpandableIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
