/*
 * Handles a tap on the splash picture. If the ad has no link params, the tap does nothing.
 * Otherwise it stops the countdown, records the click with type 1 and the ad id, moves start-up on
 * and opens the link.
 */
package splash;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.library.net.bean.PicParamsBean;
import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.base.AppExecutor;

/** A tap on the splash picture: report it, open the ad's link, and go on. */
public final class SplashImageClickListener implements View.OnClickListener {
    private final SplashActivity activity;
    private final PicParamsBean params;

    public SplashImageClickListener(SplashActivity activity, PicParamsBean params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(params.ad.params)) {
            return;
        }
        if (activity.skipTimer != null) {
            // Cancelling the countdown keeps its onFinish from calling requestVisitorLogin a
            // second time.
            activity.skipTimer.cancel();
        }
        AppExecutor.instance.recordAdShow(1, params.ad.id);
        activity.requestVisitorLogin();
        // ACTION_VIEW on the parsed link lets the system choose an app to open it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(params.ad.params)));
    }
}
