/*
 * RxJava error consumer that logs the Throwable, shows a fixed network-error toast and dismisses
 * the shared loading dialog.
 */
package app.sdk;

import android.content.Context;

import util.ToastHelper;
import io.reactivex.functions.Consumer;
import dialog.LoadingDialogHelper;

public final class ErrorToastConsumer implements Consumer {
    public final int mode;
    public final Context context;

    public ErrorToastConsumer(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void accept(Object throwable) {
        // Both branches do the same thing, so mode does not change the outcome. The argument must
        // be a Throwable or the cast fails.
        switch (mode) {
            case 0:
                ((Throwable) throwable).printStackTrace();
                ToastHelper.show(context, "网络异常，请稍后再试");
                LoadingDialogHelper.dismiss();
                break;
            default:
                ((Throwable) throwable).printStackTrace();
                ToastHelper.show(context, "网络异常，请稍后再试");
                LoadingDialogHelper.dismiss();
                break;
        }
    }
}
