/*
 * Kind 0 stores consent in the default shared preferences and closes the dialog; any other kind
 * leaves it open and starts WebViewActivity with a type code and a title.
 */
package dialogsupport;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.weltatra.ztdh.app.activity.setting.WebViewActivity;
import com.weltatra.ztdh.app.dialog.AppAgreementDialog;

/** AppAgreementDialog's agree button (0) and its links to the user agreement (1) and the privacy policy (2). */
public final class AgreementClickListener implements View.OnClickListener {
    private final AppAgreementDialog dialog;
    private final int kind;

    public AgreementClickListener(AppAgreementDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = dialog.requireActivity();
        if (kind == 0) {
            // apply writes the flag asynchronously; the dialog closes at once without waiting for
            // the write.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("agree_agreement", true).apply();
            dialog.dismiss();
            return;
        }
        // Any kind other than 1 falls to the privacy policy's values, so only 1 gives the user
        // agreement.
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra("type", kind == 1 ? "PAID" : "AGENT")
                .putExtra("name", kind == 1 ? "用户协议" : "隐私政策"));
    }
}
