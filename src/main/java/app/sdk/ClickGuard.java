package app.sdk;

import android.os.SystemClock;
import android.text.TextUtils;

import com.library.net.bean.UserInfoBean;
import com.weltatra.ztdh.app.base.AppExecutor;

/** Checks made before an action. */
public final class ClickGuard {
    private static final long INTERVAL_MS = 500;
    private static long lastClick;
    private ClickGuard() {
    }

    /** A user signed in with a phone; a visitor is not. */
    public static boolean isLoggedIn() {
        UserInfoBean user = AppExecutor.instance.userInfo;
        return user != null && !TextUtils.isEmpty(user.phone);
    }

    /** False for a second tap within half a second of the last one that passed. */
    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
