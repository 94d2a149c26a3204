package store;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.app.App;

import util.ToastHelper;

/** Reads the server's envelope: success, or the message shown to the user. */
public final class ErrorManager {
    private ErrorManager() {
    }

    public static boolean isSuccess(BaseResponse response) {
        return response != null && response.code == 200;
    }

    public static void handleError(BaseResponse response) {
        ToastHelper.show(App.instance, response == null || response.msg == null ? "请求失败" : response.msg);
    }
}
