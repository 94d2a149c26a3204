/*
 * Shows a fixed tip that binding is required before withdrawal, in a dialog that outside touches
 * and the back key cannot close. The tip text is set in code. A WithdrawBindClickListener bound to
 * this dialog receives the cancel click with code 0 and the sure click with code 1.
 */
package com.weltatra.ztdh.app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.BaseDialogFragmentCompat;

import dialogsupport.WithdrawBindClickListener;

public class WithdrawBindDialog extends BaseDialogFragmentCompat {
    private static final int defaultCode = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // mContext is inherited from the base class and is refreshed with the current context on
        // each view creation.
        mContext = getContext();
        View view = inflater.inflate(R.layout.dialog_withdrawbind, container);
        TextView txtTips = view.findViewById(R.id.tv_tips);
        // This message replaces whatever text the layout gives tv_tips, so the visible tip comes
        // from this string.
        String tips = "未绑定支付宝！需要绑定后才能提现";
        txtTips.setText(tips);
        TextView ok = view.findViewById(R.id.tv_sure);
        TextView cancel = view.findViewById(R.id.tv_cancle);
        cancel.setOnClickListener(new WithdrawBindClickListener(this, 0));
        ok.setOnClickListener(new WithdrawBindClickListener(this, 1));
        return view;
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
