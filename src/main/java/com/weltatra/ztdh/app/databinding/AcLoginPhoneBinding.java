/*
 * Inflates ac_login_phone with no parent and stores its phone input, checkbox and send label, each
 * looked up once in the constructor by id.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

public final class AcLoginPhoneBinding implements ViewBinding {
    private final View root;
    public final EditText etPhone;
    public final CheckBox ckBox;
    public final TextView tvSend;

    private AcLoginPhoneBinding(View root) {
        this.root = root;
        etPhone = root.findViewById(R.id.et_phone);
        ckBox = root.findViewById(R.id.ck_box);
        tvSend = root.findViewById(R.id.tv_send);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcLoginPhoneBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout width and height attributes are not applied.
        return new AcLoginPhoneBinding(inflater.inflate(R.layout.ac_login_phone, null));
    }
}
