// Stand-in for Alipay's auth SDK (com.alipay.sdk.app.OpenAuthTask), a sign-in service that cannot be had:
// the user agrees at once, and the callback gets status 9000 with a fresh auth_code, which the backend
// stand-in accepts once. A test may set another status (e.g. 6001, the user cancelled) for the next auths.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {
    public static final int OK = 9000;
    /** The status that auths answer with. */
    public static int nextStatus = OK;

    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bizContent);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> bizParams, Callback callback, boolean isShowLoading) {
        int status = nextStatus;
        new Handler(Looper.getMainLooper()).post(() -> {
            Bundle result = new Bundle();
            if (status == OK) {
                result.putString("auth_code", "alipay-auth-" + UUID.randomUUID().toString().replace("-", ""));
                callback.onResult(OK, "授权成功", result);
            } else {
                callback.onResult(status, "用户取消", result);
            }
        });
    }
}
