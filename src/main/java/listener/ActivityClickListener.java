package listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alipay.sdk.app.OpenAuthTask;
import com.weltatra.ztdh.app.activity.cash.AccountHolder;
import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivity;
import com.weltatra.ztdh.app.dialog.WithdrawBindDialog;
import com.weltatra.ztdh.app.dialog.WithdrawTipsDialog;

import app.sdk.AuthResultHandler;
import app.sdk.PayResultCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * A screen's click handler, by kind, on the holder it is given: 11 a drama title opens its episode list; 20 withdraw (the withdraw notice once an
 * Alipay account is bound, else the binding dialog); 21 Alipay's auth, whose result binds the account.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object holder;
    private final int kind;

    public ActivityClickListener(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 11:
                ((CSJShortVideoDetailActivity) holder).mViewBinding.tvMore.performClick();
                break;
            case 20: {
                AccountHolder account = (AccountHolder) holder;
                DialogFragment dialog = account.alipayBound ? new WithdrawTipsDialog() : new WithdrawBindDialog();
                dialog.show(account.activity.getSupportFragmentManager(), "withdraw");
                break;
            }
            case 21: {
                AccountHolder account = (AccountHolder) holder;
                AuthResultHandler handler = new AuthResultHandler(new WeakReference<>(account.activity), new PayResultCallback(this));
                new OpenAuthTask(account.activity).execute("ztdh", OpenAuthTask.BizType.AccountAuth, new HashMap<>(),
                        handler::onAuthResult, true);
                break;
            }
            default:
                break;
        }
    }
}
