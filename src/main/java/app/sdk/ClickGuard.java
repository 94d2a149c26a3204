package app.sdk;

import android.text.TextUtils;

import com.library.net.bean.UserInfoBean;
import com.weltatra.ztdh.app.base.AppExecutor;

/** Checks made before an action. */
public final class ClickGuard {
    private ClickGuard() {
    }

    /** A user signed in with a phone; a visitor is not. */
    public static boolean isLoggedIn() {
        UserInfoBean user = AppExecutor.instance.userInfo;
        return user != null && !TextUtils.isEmpty(user.phone);
    }
}
