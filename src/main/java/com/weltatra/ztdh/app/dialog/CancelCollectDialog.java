/*
 * Shows a two-button dialog that outside touches and the back key cannot close, and reports each
 * dismissal to an optional ProgressInterceptor. The cancel button uses DialogClickListener with
 * code 7 and ok uses CloseClickListener with code 5. Whichever ends the dialog, onDismiss calls
 * onCancelCollect when a listener has been set through setCancelListener.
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

import dialogsupport.ProgressInterceptor;

public class CancelCollectDialog extends BaseDialogFragmentCompat {
    private static final int defaultCode = 0;
    /**
     * This is null until setCancelListener runs, and it must be set before dismissal for the
     * callback to happen.
     */
    ProgressInterceptor cancelListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // mContext is inherited from the base class and is refreshed on each view creation.
        mContext = getContext();
        View view = inflater.inflate(R.layout.dialog_cancel_collect, container);
        TextView ok = view.findViewById(R.id.btn_ok);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new DialogClickListener(this, 7));
        ok.setOnClickListener(new CloseClickListener(this, 5));
        return view;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // super.onDismiss runs first, so the base handling is complete before the listener is
        // told.
        if(cancelListener != null)
            cancelListener.onCancelCollect();
    }

    public void setCancelListener(ProgressInterceptor listener) {
        cancelListener = listener;
    }
}
