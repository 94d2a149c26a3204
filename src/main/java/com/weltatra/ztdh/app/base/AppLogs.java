package com.weltatra.ztdh.app.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.sdk.ResultCallback;

import com.library.net.bean.PicParamsBean;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.WelfareBean;
import com.library.net.http.ApiFactory;
import com.library.net.http.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import store.ErrorManager;
import util.ToastHelper;

/** The app's state shared by every screen: the user, the server's configuration, and the calls that refresh them. */
public class AppLogs {
    public static final Logger logger = LoggerFactory.getLogger(AppLogs.class);
    public UserInfoBean userInfo;
    public TaskConfigBean taskConfig;
    public TaskIdsBack taskIds;
    /** Kept for the current token; dropped when it changes. */
    public UserInfoBean cachedUserData;
    public List<PicParamsBean> cachedAdData;
    public WelfareBean cachedTaskData;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public ApiService getApiService() {
        return ApiFactory.getApiService();
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task on a pool thread, or later on the main thread when inBackground is false. */
    public void execute(Runnable task, boolean inBackground) {
        if (inBackground) {
            executor.execute(task);
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** Loads the user unless it is cached and force is false; a failure is toasted on context if given. */
    public void refreshUser(ResultCallback callback, Context context, boolean force) {
        if (!force && cachedUserData != null) {
            done(callback, null);
            return;
        }
        onMain(getApiService().getUserInfo()).subscribe(response -> {
            if (ErrorManager.isSuccess(response)) {
                userInfo = cachedUserData = response.getData();
                done(callback, null);
            } else {
                failed(callback, context, response.msg);
            }
        }, e -> failed(callback, context, "网络异常，请稍后再试")).isDisposed();
    }

    /** Refreshes the user, then the picture ads that depend on them. */
    public void requestAdConfig(ResultCallback callback, boolean force) {
        if (!force && cachedAdData != null && cachedUserData != null) {
            done(callback, null);
            return;
        }
        refreshUser(new ResultCallback() {
            @Override
            public void onSuccess() {
                onMain(getApiService().getPhotoAds())
                        .subscribe(new ConfigConsumer(AppLogs.this, callback, 0), new ErrorConsumer(callback, 0)).isDisposed();
            }

            @Override
            public void onError(String msg) {
                done(callback, msg);
            }
        }, null, force);
    }

    /** Loads the welfare tasks unless they are cached and force is false. */
    public void refreshTasks(ResultCallback callback, boolean force) {
        if (!force && cachedTaskData != null) {
            done(callback, null);
            return;
        }
        onMain(getApiService().getWelfareTasks()).subscribe(response -> {
            if (ErrorManager.isSuccess(response)) {
                cachedTaskData = response.getData();
                done(callback, null);
            } else {
                done(callback, response.msg);
            }
        }, new ErrorConsumer(callback, 1)).isDisposed();
    }

    /** Reports that one of the app's own ads was shown (kind 0) or tapped (kind 1). */
    public void recordAdShow(int kind, int adId) {
        onMain(getApiService().recordAd(kind, adId)).subscribe(response -> { }, new ErrorConsumer(null, 4)).isDisposed();
    }

    static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static void failed(ResultCallback callback, Context context, String msg) {
        if (context != null) {
            ToastHelper.show(context, msg);
        }
        done(callback, msg);
    }

    /** Tells the callback, if any: success without a message, failure with one. */
    static void done(ResultCallback callback, String errorMsg) {
        if (callback == null) {
            return;
        }
        if (errorMsg == null) {
            callback.onSuccess();
        } else {
            callback.onError(errorMsg);
        }
    }
}
