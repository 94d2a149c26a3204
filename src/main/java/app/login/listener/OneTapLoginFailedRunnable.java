/*
 * Reports a failed one-tap login to the user. Both action codes dismiss the loading dialog, show
 * the same failure toast on the NewLoginPhoneActivity held as the holder's owner, and finish that
 * activity.
 */
package app.login.listener;

import dialog.LoadingDialogHelper;
import util.ToastHelper;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;

public final class OneTapLoginFailedRunnable implements Runnable {
    public final int action;
    public final AlicomFusionEvent event;
    public final LoginAndShareCallback holder;

    public OneTapLoginFailedRunnable(LoginAndShareCallback holder, AlicomFusionEvent alicomFusionEvent, int action) {
        this.action = action;
        this.holder = holder;
        this.event = alicomFusionEvent;
    }

    @Override
    public final void run() {
        int action = this.action;
        AlicomFusionEvent alicomFusionEvent = this.event;
        LoginAndShareCallback holder = this.holder;
        // getClass throws NullPointerException at once if holder is null, before any branch runs.
        holder.getClass();
        switch (action) {
            case 0:
                LoadingDialogHelper.dismiss();
                // owner must be a NewLoginPhoneActivity; any other owner type fails the cast.
                NewLoginPhoneActivity newLoginPhoneActivity = (NewLoginPhoneActivity) holder.owner;
                String tag = newLoginPhoneActivity.tag;
                // The toast text is fixed and does not vary with the event's error code.
                alicomFusionEvent.getErrorCode();
                ToastHelper.show(NewLoginPhoneActivity.contextForFailureToast(newLoginPhoneActivity), "一键登录失败，请使用其他方式。");
                newLoginPhoneActivity.finish();
                return;
            default:
                // Same steps as code 0, except that this branch also reads the error message and
                // takes its toast context from a different accessor.
                LoadingDialogHelper.dismiss();
                NewLoginPhoneActivity newLoginPhoneActivity2 = (NewLoginPhoneActivity) holder.owner;
                String activityTag = newLoginPhoneActivity2.tag;
                alicomFusionEvent.getErrorCode();
                alicomFusionEvent.getErrorMsg();
                ToastHelper.show(NewLoginPhoneActivity.contextForErrorToast(newLoginPhoneActivity2), "一键登录失败，请使用其他方式。");
                newLoginPhoneActivity2.finish();
                return;
        }
    }
}
