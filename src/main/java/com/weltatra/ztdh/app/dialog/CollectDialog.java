/*
 * Shows a two-button dialog and notifies an optional CollectListener only when the user confirmed.
 * The ok click sets the confirmed flag and then delegates to a CloseClickListener, and onDismiss
 * checks that flag. A dismissal after the cancel button's DialogClickListener (code 9) therefore
 * skips onCollect.
 */
package com.weltatra.ztdh.app.dialog;

import listener.DialogClickListener;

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

import dialogsupport.CollectListener;

public class CollectDialog extends BaseDialogFragmentCompat {
    private static final int defaultCode = 0;
    CollectListener collectListener;
    /**
     * This starts false and is set only by the ok click. Nothing in this class resets it, so it
     * stays true for the rest of this instance.
     */
    private boolean confirmed;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContext = getContext();
        View view = inflater.inflate(R.layout.dialog_collect, container);
        TextView ok = view.findViewById(R.id.btn_ok);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new DialogClickListener(this, 9));
        // The CloseClickListener with code 6 is created once and reused by the lambda, which
        // passes on the clicked view.
        CloseClickListener close = new CloseClickListener(this, 6);
        ok.setOnClickListener(v -> {
            // The flag must be set before close.onClick, so that onDismiss already sees it as true
            // if that call dismisses the dialog.
            confirmed = true;
            close.onClick(v);
        });
        return view;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a dismissal by ok collects. collectListener is optional and assigned from outside,
        // so null skips the callback.
        if (collectListener != null && confirmed)
            collectListener.onCollect();
    }

    public void setCollectListener(CollectListener listener) {
        collectListener = listener;
    }
}
