package com.weltatra.ztdh.app.app;

import android.app.Application;

import org.litepal.LitePal;

/** The application; its instance is the app-wide context. */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }
}
