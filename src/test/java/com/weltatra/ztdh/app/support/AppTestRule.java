package com.weltatra.ztdh.app.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.sdk.ClickGuard;
import app.sdk.TimestampCache;
import app.sdk.WelfareManager;

import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.library.net.http.ApiFactory;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;

import dialog.LoadingDialogHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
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
        OpenAuthTask.nextStatus = OpenAuthTask.OK;
        WelfareManager.container = null;
        TimestampCache.cache.evictAll();
        AlicomFusionBusiness.fail = false;
        PayTask.nextPaid = false;
        try {
            Field lastClick = ClickGuard.class.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        server.stop();
        // Requests still on their way answer now, inside this test, not in the next one's main looper.
        long end = System.currentTimeMillis() + 200;
        while (System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            } catch (RuntimeException | InterruptedException e) {
                // What a finished screen does with a late answer is not this test's concern.
            }
        }
    }

    /** From here on, a request is answered before the call that makes it returns, so answers apply in order. */
    public static void answerInOrder() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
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
