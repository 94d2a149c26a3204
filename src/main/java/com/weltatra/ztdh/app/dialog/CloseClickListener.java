/*
 * Dispatches a click by the kind given at construction, so one class serves several dialogs and an
 * activity. owner must be of the type that kind casts it to, or the click throws
 * ClassCastException. Kinds other than 5, 6, 7 and 11 do nothing.
 */
package com.weltatra.ztdh.app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;

import store.ErrorManager;

/**
 * A click handler by kind: 5 CancelCollectDialog's OK removes
 * the favourite its arguments name ("movieId") and then closes it; 6 CollectDialog's OK and 7 WithdrawTipsDialog's
 * sure close them; 11 closes the activity.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public CloseClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 5: {
                DialogFragment dialog = (DialogFragment) owner;
                // requireArguments throws if the dialog has no arguments, and a missing movieId
                // reads as 0. The dialog is dismissed whether the call succeeds, returns an error
                // response or fails.
                AppLogs.onMain(AppExecutor.instance.getApiService().cancelCollect(dialog.requireArguments().getInt("movieId")))
                        .subscribe(response -> {
                            if (!ErrorManager.isSuccess(response)) {
                                ErrorManager.handleError(response);
                            }
                            dialog.dismiss();
                        }, e -> dialog.dismiss()).isDisposed();
                break;
            }
            case 6:
            case 7:
                ((DialogFragment) owner).dismiss();
                break;
            case 11:
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }
}
