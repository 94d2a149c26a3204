/*
 * Draws a full track ring and, over it, an arc of progress times 360 degrees starting at the top.
 * setProgress clamps the value and triggers a redraw.
 */
package com.weltatra.ztdh.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.weltatra.ztdh.app.R;

/** A ring that fills clockwise from the top as its progress goes from 0 to 1. */
public class CircleProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp converted to pixels, so density 2 gives an 8px stroke for both paints.
        float width = 4 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{track, bar}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
        }
        track.setColor(getResources().getColor(R.color.welfare_track));
        bar.setColor(getResources().getColor(R.color.welfare_ring));
    }

    public void setProgress(float progress) {
        // Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke width, so the whole stroke stays inside the view's bounds.
        float inset = track.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, track);
        // An angle of -90 is the top, since 0 is at three o'clock. Progress 0.25 sweeps 90
        // degrees, from the top to the right.
        canvas.drawArc(oval, -90, 360 * progress, false, bar);
    }
}
