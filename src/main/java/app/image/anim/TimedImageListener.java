package app.image.anim;

import L2.h_2;

import Z2.a_2;

import android.graphics.drawable.Animatable;

import drawable.ProgressDrawable;

/** Listener that calculates the time for an image to be fetched. */
public final class TimedImageListener extends h_2 {

    /**
     * Stays 0 until e runs; d measures the elapsed time from this value.
     */
    public long startTime;

    public ProgressTarget target;

    // Records the start time.
    @Override
    public void e(Object callerContext, String id) {
        startTime = System.currentTimeMillis();
    }

    // Hands the elapsed time to the target drawable and redraws it.
    @Override
    public void d(String id, a_2 imageInfo, Animatable anim) {
        long endTime = System.currentTimeMillis();
        if (target != null) {
            long dt = endTime - startTime;
            // target must be a ProgressDrawable, or this cast throws ClassCastException.
            ProgressDrawable d = (ProgressDrawable) target;
            d.loadTime = dt;
            d.invalidateSelf();
        }
    }

}
