/*
 * Shows a bottom sheet for paying a given price, with a choice between two payment options.
 * onCreate binds the views, preselects the zfb option, schedules a DelayedTask on AppExecutor,
 * writes the price into the pay button and gives each clickable view a PayOptionClickListener with
 * its own action code. Those listeners read the check views stored here, so they work only after
 * onCreate has run.
 */
package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;

import task.DelayedTask;

public final class LockVideoPayPopupView extends BottomPopupView {
    public final String price;
    /**
     * Passed unchanged to LocalVipShortVideoActivity.startPay when the pay button is clicked.
     */
    public final int payType;
    public ImageView closeView;
    public TextView payButton;
    public ImageView wxCheckView;
    public ImageView zfbCheckView;
    public View wxLayout;
    public View zfbLayout;
    public final LocalVipShortVideoActivity activity;

    public LockVideoPayPopupView(LocalVipShortVideoActivity act, Context context, String price, int payType) {
        super(context);
        this.activity = act;
        this.price = price;
        this.payType = payType;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_lock_video;
    }

    @Override
    public void onCreate() {
        this.closeView = this.findViewById(R.id.iv_close);
        this.wxLayout = this.findViewById(R.id.ll_wx);
        this.wxCheckView = this.findViewById(R.id.iv_check_wx);
        this.zfbLayout = this.findViewById(R.id.ll_zfb);
        this.zfbCheckView = this.findViewById(R.id.iv_check_zfb);
        this.payButton = this.findViewById(R.id.tv_pay);

        // Starting with zfb selected means paying without touching an option uses the second
        // method.
        this.zfbCheckView.setSelected(true);
        AppExecutor.instance.execute(new DelayedTask(this, 19), false);

        // For a price of "9.9" the button reads "¥9.9 立即支付".
        this.payButton.setText("¥" + this.price + " 立即支付");

        this.closeView.setOnClickListener(new PayOptionClickListener(this, 0));
        this.wxLayout.setOnClickListener(new PayOptionClickListener(this, 1));
        this.zfbLayout.setOnClickListener(new PayOptionClickListener(this, 2));
        this.payButton.setOnClickListener(new PayOptionClickListener(this, 3));
    }


}
