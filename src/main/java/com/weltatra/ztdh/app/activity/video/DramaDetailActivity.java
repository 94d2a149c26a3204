package com.weltatra.ztdh.app.activity.video;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/** Placeholder of Area H's drama detail screen: only the observer steps DramaDetailConsumer calls. */
public class DramaDetailActivity extends Activity {
    public static void initObserver$lambda$0(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$1(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$2(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$3(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$4(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$5(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$6(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$7(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$8(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$9(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$10(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$11(Function1 f, Object o) {
        f.invoke(o);
    }
}
