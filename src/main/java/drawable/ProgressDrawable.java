/*
 * Draws only text: the public loadTime, set from outside, followed by " ms", with its baseline 8
 * pixels in from the left and bottom of the bounds; alpha and colour filter go to the same paint.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.image.anim.ProgressTarget;

/** An overlay that writes an image's load time in its lower left corner. */
public class ProgressDrawable extends Drawable implements ProgressTarget {
    public long loadTime;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressDrawable() {
        paint.setColor(Color.WHITE);
        paint.setTextSize(32f);
        // The black shadow keeps the white text readable where the image underneath is light.
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawText(loadTime + " ms", bounds.left + 8, bounds.bottom - 8, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since most of the bounds stay undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
