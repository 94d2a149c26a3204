/*
 * Inflates ac_wx_bind_phone without a parent and keeps its phone input and send label, each found
 * by id in the constructor.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

public final class AcWxBindPhoneBinding implements ViewBinding {
    private final View root;
    public final EditText etPhone;
    public final TextView tvSend;

    private AcWxBindPhoneBinding(View root) {
        this.root = root;
        etPhone = root.findViewById(R.id.et_phone);
        // An id absent from the layout leaves its field null, and nothing fails until that field
        // is used.
        tvSend = root.findViewById(R.id.tv_send);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcWxBindPhoneBinding inflate(LayoutInflater inflater) {
        return new AcWxBindPhoneBinding(inflater.inflate(R.layout.ac_wx_bind_phone, null));
    }
}
