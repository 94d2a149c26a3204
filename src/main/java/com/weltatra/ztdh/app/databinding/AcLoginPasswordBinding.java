/*
 * Inflates ac_login_password and looks up a phone label, a code input and a resend label once, in
 * the constructor, keeping them in public fields.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.view.CodeEditText;

public final class AcLoginPasswordBinding implements ViewBinding {
    private final View root;
    public final TextView tvPhone;
    public final CodeEditText etCode;
    public final TextView tvResend;

    private AcLoginPasswordBinding(View root) {
        this.root = root;
        // findViewById yields null when the id is absent from the inflated tree, and that null is
        // stored as it is.
        tvPhone = root.findViewById(R.id.tv_phone);
        etCode = root.findViewById(R.id.et_code);
        tvResend = root.findViewById(R.id.tv_resend);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcLoginPasswordBinding inflate(LayoutInflater inflater) {
        return new AcLoginPasswordBinding(inflater.inflate(R.layout.ac_login_password, null));
    }
}
