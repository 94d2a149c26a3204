package com.weltatra.ztdh.app.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.sdk.TimestampCache;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.library.net.http.ApiFactory;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;

import dialog.LoadingDialogHelper;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import server.BackendServer;

/** Starts the backend stand-in for a test and points the app at it, with the app's shared state reset. */
public class AppTestRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() {
        server = BackendServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        ApiFactory.apiHeaderToken = "";
        AppLogs logs = AppExecutor.instance;
        logs.userInfo = logs.cachedUserData = null;
        logs.cachedAdData = null;
        logs.cachedTaskData = null;
        logs.taskConfig = null;
        logs.taskIds = null;
        LoadingDialogHelper.dismiss();
        TTAdNative.failLoads = false;
        TTRewardVideoAd.next = TTRewardVideoAd.Outcome.REWARDED;
        TimestampCache.cache.evictAll();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
