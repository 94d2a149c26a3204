/*
 * Runs the withdraw screen against the test server and walks its Alipay binding flow through the
 * dialogs. Each test logs in a visitor with 320 gold, opens the screen and waits for the balance
 * to show, then taps withdraw. While unbound, withdraw shows the bind dialog; confirming it runs
 * the Alipay auth test double and binds on success. Once bound, withdraw shows the tips dialog.
 * The auth test double's nextStatus chooses its outcome, so a test must set it before confirming.
 */
package com.weltatra.ztdh.app.activity.cash;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.alipay.sdk.app.OpenAuthTask;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.databinding.AcTxBinding;
import com.weltatra.ztdh.app.dialog.WithdrawBindDialog;
import com.weltatra.ztdh.app.dialog.WithdrawTipsDialog;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.support.Visitor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class TXActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private TXActivity tx;

    private AcTxBinding open(State.User user) {
        // The balance is set on the server before launch, so 320 on screen proves the activity
        // loaded it.
        user.goldBalance = 320;
        tx = Robolectric.buildActivity(TXActivity.class).setup().get();
        AcTxBinding binding = TXActivity.getBinding(tx);
        waitUntil(() -> "320".contentEquals(binding.tvCoin.getText()));
        assertEquals("支付宝：未绑定", binding.tvAlipay.getText().toString());
        return binding;
    }

    private DialogFragment withdraw(AcTxBinding binding) {
        binding.tvTx.performClick();
        // Idling the main looper commits the dialog fragment's transaction, so the fragment under
        // tag "withdraw" can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) tx.getSupportFragmentManager().findFragmentByTag("withdraw");
    }

    private void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either button must dismiss the dialog, leaving no fragment under the tag.
        assertNull(tx.getSupportFragmentManager().findFragmentByTag("withdraw"));
    }

    @Test
    public void unboundWithdrawBindsAlipayThroughItsAuthThenShowsTheNotice() {
        AcTxBinding binding = open(Visitor.login(app.server));
        DialogFragment bind = withdraw(binding);
        assertTrue(bind instanceof WithdrawBindDialog);
        assertEquals("未绑定支付宝！需要绑定后才能提现", bind.requireView().<android.widget.TextView>findViewById(R.id.tv_tips).getText().toString());
        // Cancelling binds nothing, so the next withdraw still offers binding.
        click(bind, R.id.tv_cancle);

        // Confirming starts the auth; binding is only confirmed once the label changes.
        click(withdraw(binding), R.id.tv_sure);
        waitUntil(() -> "支付宝：已绑定".contentEquals(binding.tvAlipay.getText()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // After binding, withdraw shows the notice rather than the bind dialog.
        DialogFragment tips = withdraw(binding);
        assertTrue(tips instanceof WithdrawTipsDialog);
        click(tips, R.id.tv_sure);
    }

    @Test
    public void aFailedAuthShowsItsMessageAndBindsNothing() {
        // Status 6001 makes the auth report a user cancel, whose message is toasted and which
        // leaves the account unbound.
        OpenAuthTask.nextStatus = 6001;
        AcTxBinding binding = open(Visitor.login(app.server));
        click(withdraw(binding), R.id.tv_sure);
        waitUntil(() -> ShadowToast.showedToast("用户取消"));
        assertTrue(withdraw(binding) instanceof WithdrawBindDialog);
    }
}
