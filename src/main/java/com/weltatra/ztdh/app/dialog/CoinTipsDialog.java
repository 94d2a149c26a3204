/*
 * Shows a dialog with a coin text, a sure button and a close icon, which cannot be cancelled. Both
 * texts are emptied when the view is created. A HeaderInterceptor bound to this dialog receives
 * both clicks, with code 0 from the sure button and 1 from the close icon.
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

import dialogsupport.HeaderInterceptor;

public class CoinTipsDialog extends BaseDialogFragmentCompat {
    /**
     * The views are assigned in onCreateView and are null before it.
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
        // Both the fragment-level and dialog-level cancelable flags are false, so the back key
        // does not close the dialog.
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_cointip, container);
        closeButton = view.findViewById(R.id.iv_close);
        coinText = view.findViewById(R.id.tv_coin);
        sureButton = view.findViewById(R.id.tv_sure);
        // Any text shown in these views must be set after this point, because the empty values
        // here replace whatever the layout supplied.
        coinText.setText(null);
        sureButton.setText(null);
        sureButton.setOnClickListener(new HeaderInterceptor(this, 0));
        closeButton.setOnClickListener(new HeaderInterceptor(this, 1));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }


}
