package app.image.anim;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import drawable.ProgressDrawable;

/** Listener that calculates the time for an image to be fetched. */
public final class TimedImageListener extends BaseControllerListener<ImageInfo> {

    /**
     * Stays 0 until onSubmit runs; onFinalImageSet measures the elapsed time from this value.
     */
    public long startTime;

    public ProgressTarget target;

    // Records the start time.
    @Override
    public void onSubmit(String id, Object callerContext) {
        startTime = System.currentTimeMillis();
    }

    // Hands the elapsed time to the target drawable and redraws it.
    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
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
