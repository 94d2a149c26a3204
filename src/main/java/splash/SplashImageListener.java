/*
 * Glide listener for the app's own splash picture. If the load fails, start-up moves straight on
 * through requestVisitorLogin. If it succeeds, adShown is set and a SHOW_MS countdown is stored in
 * skipTimer, where a tap can cancel it; when the countdown finishes it calls requestVisitorLogin.
 */
package splash;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.library.net.bean.PicParamsBean;
import com.weltatra.ztdh.app.activity.SplashActivity;

/** The app's own splash picture: shown for three seconds, then the start goes on; without it at once. */
public final class SplashImageListener implements RequestListener<Drawable> {
    public static final long SHOW_MS = 3000;
    private final SplashActivity activity;
    private final PicParamsBean params;

    public SplashImageListener(SplashActivity activity, PicParamsBean params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.requestVisitorLogin();
        // Returning false lets Glide handle the failure as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        activity.adShown = true;
        // With 3000 ms and a 1000 ms interval the timer ticks about once a second, but ticks do
        // nothing; only onFinish moves start-up on.
        activity.skipTimer = new CountDownTimer(SHOW_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                activity.requestVisitorLogin();
            }
        }.start();
        // Returning false lets Glide put the picture into the target itself.
        return false;
    }
}
