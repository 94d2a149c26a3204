package com.weltatra.ztdh.app.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable piece of text that hands its taps to a click listener and keeps the colour its text is given. */
public class IntentSpan extends ClickableSpan {
    private final View.OnClickListener listener;

    public IntentSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
