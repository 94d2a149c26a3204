package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

/** Holds the views of ac_login_phonenew: the one-tap login screen. */
public final class AcLoginPhonenewBinding implements ViewBinding {
    private final View root;
    public final CheckBox ckBox;
    public final TextView tvLogin;
    public final TextView tvOther;

    private AcLoginPhonenewBinding(View root) {
        this.root = root;
        ckBox = root.findViewById(R.id.ck_box);
        tvLogin = root.findViewById(R.id.tv_login);
        tvOther = root.findViewById(R.id.tv_other);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcLoginPhonenewBinding inflate(LayoutInflater inflater) {
        return new AcLoginPhonenewBinding(inflater.inflate(R.layout.ac_login_phonenew, null, false));
    }
}
