/*
 * Shows the dialog_withdrawtips layout with a single sure button, in a dialog that outside touches
 * and the back key cannot close. The button's only handler is a CloseClickListener bound to this
 * dialog with code 7. With cancelling disabled, that listener is the only exit this code provides.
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

public class WithdrawTipsDialog extends BaseDialogFragmentCompat {
    private static final int defaultCode = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContext = getContext();
        View view = inflater.inflate(R.layout.dialog_withdrawtips, container);
        TextView ok = view.findViewById(R.id.tv_sure);
        // The same listener class gets code 5 in CancelCollectDialog and code 6 in CollectDialog,
        // so each dialog passes its own number.
        ok.setOnClickListener(new CloseClickListener(this, 7));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
