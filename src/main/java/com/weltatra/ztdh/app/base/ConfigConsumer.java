/*
 * Turns a start-up configuration answer into cached state. A success stores the data in the
 * AppLogs field chosen by kind and also saves it through PageIdBuilder in the application's
 * default preferences. Only then is the callback told. A non-success answer changes nothing and
 * reports a message instead. requestAdConfig uses kind 0 once the user refresh has succeeded.
 */
package com.weltatra.ztdh.app.base;

import app.sdk.ResultCallback;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.weltatra.ztdh.app.app.App;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.reactivex.functions.Consumer;

import java.util.List;

import store.ErrorManager;
import store.PageIdBuilder;

/** Keeps a start-up answer in AppLogs and the preferences: 0 picture ads, 1 ad slot ids, 2 base config. */
public final class ConfigConsumer implements Consumer<BaseResponse> {
    private final AppLogs appLogs;
    private final ResultCallback callback;
    private final int kind;

    public ConfigConsumer(AppLogs appLogs, ResultCallback callback, int kind) {
        this.appLogs = appLogs;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(BaseResponse response) {
        // This uses the server's message, or a fixed fallback when it is null; the caches are left
        // untouched.
        if (!ErrorManager.isSuccess(response)) {
            AppLogs.done(callback, response.msg == null ? "请求失败" : response.msg);
            return;
        }
        // The preferences come from App.instance, so this works without a screen but needs
        // App.onCreate to have run.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.instance);
        switch (kind) {
            case 0:
                // Once this is non-null, and the user is cached too, later requestAdConfig calls
                // without force skip the network.
                appLogs.cachedAdData = (List<PicParamsBean>) response.getData();
                PageIdBuilder.save(prefs, PageIdBuilder.PHOTO_ADS, response.getData());
                break;
            case 1:
                appLogs.taskIds = (TaskIdsBack) response.getData();
                PageIdBuilder.save(prefs, PageIdBuilder.TASK_IDS, response.getData());
                break;
            // Any kind other than 0 or 1 is treated as the base config.
            default:
                appLogs.taskConfig = (TaskConfigBean) response.getData();
                PageIdBuilder.save(prefs, PageIdBuilder.APP_CONFIG, response.getData());
                break;
        }
        // Success is reported only after both the memory copy and the saved copy are written.
        AppLogs.done(callback, null);
    }
}
