/*
 * Inflates ac_setting_young_pass with no parent and keeps its password input and its tv_ok label,
 * each found by id in the constructor.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

public final class AcSettingYoungPassBinding implements ViewBinding {
    private final View root;
    public final EditText etPass;
    public final TextView tvOk;

    private AcSettingYoungPassBinding(View root) {
        this.root = root;
        // If either id is missing from the layout, that field is left null and nothing fails here.
        etPass = root.findViewById(R.id.et_pass);
        tvOk = root.findViewById(R.id.tv_ok);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcSettingYoungPassBinding inflate(LayoutInflater inflater) {
        return new AcSettingYoungPassBinding(inflater.inflate(R.layout.ac_setting_young_pass, null));
    }
}
