/*
 * Fetches the cash info through AppLogs.onMain. On a successful reply it stores alipayBound and
 * writes the coin count and the bound or unbound label into the TXActivity's binding. alipayBound
 * stays false until the first successful refresh, and each later one replaces it. Failed replies
 * go to ErrorManager, and transport errors go to ErrorToastConsumer.
 */
package com.weltatra.ztdh.app.activity.cash;

import com.library.net.bean.CashInfoBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.databinding.AcTxBinding;

import app.sdk.ErrorToastConsumer;
import store.ErrorManager;

/** The withdraw screen's account: its coin balance and whether an Alipay account is bound. */
public final class AccountHolder {
    public final TXActivity activity;
    public boolean alipayBound;

    public AccountHolder(TXActivity activity) {
        this.activity = activity;
    }

    /** Loads the account from the server and shows it. */
    public void refresh() {
        AppLogs.onMain(AppExecutor.instance.getApiService().getCashInfo()).subscribe(response -> {
            if (!ErrorManager.isSuccess(response)) {
                ErrorManager.handleError(response);
                return;
            }
            CashInfoBack info = response.getData();
            alipayBound = info.alipayBound;
            AcTxBinding binding = TXActivity.getBinding(activity);
            binding.tvCoin.setText(String.valueOf(info.coin));
            // Sets the text from a string resource id chosen by the bound flag.
            binding.tvAlipay.setText(alipayBound ? R.string.alipay_bound : R.string.alipay_unbound);
        }, new ErrorToastConsumer(activity, 0)).isDisposed();
    }
}
