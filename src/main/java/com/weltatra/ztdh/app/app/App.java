package com.weltatra.ztdh.app.app;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/** The application; its instance is the app-wide context. */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
    }
}
