// Stand-in for Bugly's user info recorder (not served here), under its shrunk name. Bugly does not run
// here, so a(r_2) says recording is off and the other members keep nothing.
package com.tencent.bugly.proguard;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

public class r_2 {
    public static boolean a(r_2 recorder) {
        return false;
    }

    public static void a(UserInfoBean info) {
    }

    public static void a(r_2 recorder, UserInfoBean info, boolean upload) {
    }

    public void b() {
    }
}
