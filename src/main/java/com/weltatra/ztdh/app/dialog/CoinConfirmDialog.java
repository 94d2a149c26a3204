/*
 * Shows a dialog with a coin text, a sure button and a close icon, which outside touches and the
 * back key cannot close. Both clicks go to a ConfirmClickListener bound to this dialog, with code
 * 0 for the sure button and 1 for the close icon, so their handling lives in that listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.BaseDialogFragmentCompat;

import dialogsupport.ConfirmClickListener;

public class CoinConfirmDialog extends BaseDialogFragmentCompat {
    /**
     * These views are looked up in onCreateView and stay null until it runs.
     */
    TextView sureButton;
    TextView coinText;
    ImageView closeButton;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_coinconfirm, container);
        closeButton = view.findViewById(R.id.iv_close);
        coinText = view.findViewById(R.id.tv_coin);
        sureButton = view.findViewById(R.id.tv_sure);
        // Setting the coin text to null makes the TextView show it as empty.
        coinText.setText(null);
        sureButton.setOnClickListener(new ConfirmClickListener(this, 0));
        closeButton.setOnClickListener(new ConfirmClickListener(this, 1));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }


}
