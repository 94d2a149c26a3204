package com.weltatra.ztdh.app.base;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment that keeps the context it is attached to. */
public class BaseDialogFragmentCompat extends DialogFragment {
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
