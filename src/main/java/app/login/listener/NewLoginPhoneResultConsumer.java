/*
 * Handles the auth-token request result for the one-tap screen, with the constructor overload
 * fixing the mode. Built with a NewLoginPhoneActivity, it forwards the response and the showToast
 * flag to the activity. Built with a plain Context, it handles a failure: it prints the stack
 * trace, dismisses the loading dialog and, when showToast is set, shows a network-error toast.
 */
package app.login.listener;

import android.content.Context;

import dialog.LoadingDialogHelper;
import util.ToastHelper;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;
import com.weltatra.ztdh.app.base.AppLogs;

import io.reactivex.functions.Consumer;

import org.slf4j.Logger;

public final class NewLoginPhoneResultConsumer implements Consumer {
    public final int action;
    public final Context context;
    public final boolean showToast;

    public NewLoginPhoneResultConsumer(NewLoginPhoneActivity context, boolean showToast) {
        // The overload is chosen by static type. An argument typed as NewLoginPhoneActivity picks
        // this action-0 constructor, so an error consumer needs an argument typed as Context.
        this.action = 0;
        this.context = context;
        this.showToast = showToast;
    }

    public NewLoginPhoneResultConsumer(Context context, boolean showToast) {
        this.action = 1;
        this.showToast = showToast;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        Context context = this.context;
        boolean showToast = this.showToast;
        switch (action) {
            case 0:
                NewLoginPhoneActivity.onAuthTokenResponse((NewLoginPhoneActivity) context, showToast, (BaseResponse) obj);
                return;
            default:
                Throwable throwable = (Throwable) obj;
                Logger logger = AppLogs.logger;
                throwable.printStackTrace();
                LoadingDialogHelper.dismiss();
                if (showToast) {
                    ToastHelper.show(context, "网络异常，请稍后再试");
                    return;
                }
                return;
        }
    }
}
