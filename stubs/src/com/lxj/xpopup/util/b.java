// Stand-in for XPopup's XPopupUtils (not served here), under its shrunk name: g is the app's width.
package com.lxj.xpopup.util;

import android.content.Context;

public final class b {
    private b() {
    }

    public static int g(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
