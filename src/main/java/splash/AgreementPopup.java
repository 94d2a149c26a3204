/*
 * Shows the agreement text in a centred popup with two choices. Agreeing stores agree_agreement as
 * true, closes the popup and continues start-up through initAfterAgreement. Disagreeing closes the
 * popup and finishes the splash activity.
 */
package splash;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.SplashActivity;

/** Asks for consent to the user agreement and privacy policy before anything else runs. */
public class AgreementPopup extends CenterPopupView {
    private final int type;
    private final SplashActivity activity;

    public AgreementPopup(int type, Context context, SplashActivity activity) {
        super(context);
        this.type = type;
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agreement;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.agreement_text);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // apply writes to disk in the background, but the new value can be read from these
            // preferences at once.
            activity.mSetting.edit().putBoolean("agree_agreement", true).apply();
            dismiss();
            activity.initAfterAgreement();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }
}
