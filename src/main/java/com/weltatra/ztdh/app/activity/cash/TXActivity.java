/*
 * Sets the title and back button, and hands withdraw taps to an ActivityClickListener built around
 * the holder. bodyMethod loads the account through holder.refresh. getBinding exposes the view
 * binding to AccountHolder, which fills it from outside this class.
 */
package com.weltatra.ztdh.app.activity.cash;

import android.os.Bundle;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcTxBinding;

import listener.ActivityClickListener;

/** Withdraw: the coin balance, and the withdraw button, which asks for an Alipay account to be bound first. */
public class TXActivity extends BaseActivity<AcTxBinding> {
    /**
     * Built together with the activity, before the binding exists; the holder reads the binding
     * only once a refresh reply arrives.
     */
    public final AccountHolder holder = new AccountHolder(this);

    public static AcTxBinding getBinding(TXActivity activity) {
        return activity.mViewBinding;
    }

    @Override
    public void initHeadView(Bundle bundle) {
        mViewBinding.titleLayout.title.setText(R.string.tx_title);
        mViewBinding.titleLayout.leftIv.setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        mViewBinding.tvTx.setOnClickListener(new ActivityClickListener(holder, 20));
    }

    @Override
    public void bodyMethod() {
        holder.refresh();
    }
}
