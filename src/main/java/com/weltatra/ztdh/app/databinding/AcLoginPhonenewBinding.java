/*
 * Inflates ac_login_phonenew without a parent and keeps its root and a single checkbox found by id
 * in the constructor; a null field means the layout has no view with that id.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

public final class AcLoginPhonenewBinding implements ViewBinding {
    private final View root;
    public final CheckBox ckBox;

    private AcLoginPhonenewBinding(View root) {
        this.root = root;
        ckBox = root.findViewById(R.id.ck_box);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcLoginPhonenewBinding inflate(LayoutInflater inflater) {
        return new AcLoginPhonenewBinding(inflater.inflate(R.layout.ac_login_phonenew, null));
    }
}
