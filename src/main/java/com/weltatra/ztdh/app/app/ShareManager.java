package com.weltatra.ztdh.app.app;

import android.app.Activity;

/** The one entry for a share: runs the share action on the screen's thread while the screen is alive. */
public final class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** scene 11 is a WeChat chat, the scene the share popups offer. */
    public void share(Activity activity, int scene, Runnable action) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(action);
        }
    }
}
