/*
 * Every tap dismisses the dialog, whichever kind the listener was built with, so both buttons act
 * the same.
 */
package dialogsupport;

import android.view.View;

import com.weltatra.ztdh.app.dialog.CoinConfirmDialog;

/** CoinConfirmDialog's buttons: 0 sure and 1 close both close it. */
public final class ConfirmClickListener implements View.OnClickListener {
    private final CoinConfirmDialog dialog;
    private final int kind;

    public ConfirmClickListener(CoinConfirmDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
