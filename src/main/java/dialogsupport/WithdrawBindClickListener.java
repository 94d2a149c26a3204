package dialogsupport;

import android.view.View;

import com.weltatra.ztdh.app.activity.cash.TXActivity;
import com.weltatra.ztdh.app.dialog.WithdrawBindDialog;

import listener.ActivityClickListener;

/** WithdrawBindDialog's buttons: 0 cancel closes it; 1 closes it and starts the Alipay auth that binds the account. */
public final class WithdrawBindClickListener implements View.OnClickListener {
    private final WithdrawBindDialog dialog;
    private final int kind;

    public WithdrawBindClickListener(WithdrawBindDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TXActivity activity = (TXActivity) dialog.getActivity();
        dialog.dismiss();
        if (kind == 1) {
            new ActivityClickListener(activity.holder, 21).onClick(v);
        }
    }
}
