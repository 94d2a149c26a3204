/*
 * A text view inside a frame that shows COLLAPSED_LINES lines until the shared ExpandHelper flag
 * says expanded. Each measure pass reads the flag and sets the line limit.
 */
package com.alvotix.expandabletextview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A description that shows a few lines while collapsed and all of it when expanded. */
public class ExpandableTextView extends FrameLayout {
    static final int COLLAPSED_LINES = 2;
    public final TextView textView;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setMaxLines(COLLAPSED_LINES);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setExpandText(String text) {
        textView.setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The flag is static, so every instance follows the same expand state. Integer.MAX_VALUE
        // removes the limit.
        int lines = ExpandHelper.isExpanded() ? Integer.MAX_VALUE : COLLAPSED_LINES;
        // setMaxLines requests a new layout, so it is called only when the limit changes, to avoid
        // measuring in a loop.
        if (textView.getMaxLines() != lines) {
            textView.setMaxLines(lines);
        }
        // The children are measured after the limit is set, so the height matches the current
        // state.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
