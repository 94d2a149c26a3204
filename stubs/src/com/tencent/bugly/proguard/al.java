// Stand-in for Bugly's log helper (not served here), under its shrunk name: c logs, a(e) reports whether it logged e.
package com.tencent.bugly.proguard;

public final class al {
    private al() {
    }

    public static void c(String message) {
        System.out.println(message);
    }

    public static boolean a(Throwable e) {
        return false;
    }
}
