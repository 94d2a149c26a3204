/*
 * Handles the OkHttp answer to an order payment. A network failure shows a fixed toast. Otherwise
 * the body is parsed as a BaseResponse: code 200 shows the server's message and asks AppExecutor
 * to refresh the user, and any other code goes to ErrorManager.handleError.
 */
package splash;

import com.google.gson.Gson;
import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.base.AppExecutor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import store.ErrorManager;
import util.ToastHelper;

/** The order payment's answer: its message is shown, and a paid order refreshes the user's gold. */
public final class OrderCallback implements Callback {
    private final SplashActivity activity;
    private final int kind;

    public OrderCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ToastHelper.show(activity, "网络异常，请稍后再试");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and closes it, so it can be called only once per response.
        BaseResponse result = new Gson().fromJson(response.body().string(), BaseResponse.class);
        if (ErrorManager.isSuccess(result)) {
            ToastHelper.show(activity, result.msg);
            AppExecutor.instance.refreshUser(null, null, true);
        } else {
            ErrorManager.handleError(result);
        }
    }
}
