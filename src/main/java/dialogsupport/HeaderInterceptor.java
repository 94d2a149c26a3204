/*
 * Each tap just dismisses the tip; the kind passed in does not change what happens.
 */
package dialogsupport;

import android.view.View;

import com.weltatra.ztdh.app.dialog.CoinTipsDialog;

/** CoinTipsDialog's buttons: 0 sure and 1 close both close the tip. */
public final class HeaderInterceptor implements View.OnClickListener {
    private final CoinTipsDialog dialog;
    private final int kind;

    public HeaderInterceptor(CoinTipsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
