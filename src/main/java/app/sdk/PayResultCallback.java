package app.sdk;

import com.weltatra.ztdh.app.activity.cash.AccountHolder;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;

import listener.ActivityClickListener;
import store.ErrorManager;
import util.ToastHelper;

/** The outcome of the withdraw screen's Alipay auth: its code binds the account, a failure shows its message. */
public final class PayResultCallback {
    /** The ActivityClickListener that started the auth; its holder is the screen's AccountHolder. */
    public final Object listener;

    public PayResultCallback(Object listener) {
        this.listener = listener;
    }

    private AccountHolder account() {
        return (AccountHolder) ((ActivityClickListener) listener).holder;
    }

    public void onSuccess(String authCode) {
        AccountHolder account = account();
        AppLogs.onMain(AppExecutor.instance.getApiService().bindAlipay(authCode)).subscribe(response -> {
            if (ErrorManager.isSuccess(response)) {
                ToastHelper.show(account.activity, response.msg);
                account.refresh();
            } else {
                onError(response.msg);
            }
        }, new ErrorToastConsumer(account.activity, 0)).isDisposed();
    }

    public void onError(String msg) {
        ToastHelper.show(account().activity, msg);
    }
}
