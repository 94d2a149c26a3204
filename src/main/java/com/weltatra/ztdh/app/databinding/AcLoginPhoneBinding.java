package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

/** Holds the views of ac_login_phone: the phone login screen. */
public final class AcLoginPhoneBinding implements ViewBinding {
    private final View root;
    public final EditText etPhone;
    public final CheckBox ckBox;
    public final TextView tvSend;
    public final View ivClose;
    public final TextView tvOneTap;
    public final View ivWechat;
    public final TextView tvAgreement;
    public final TextView tvPrivacy;

    private AcLoginPhoneBinding(View root) {
        this.root = root;
        etPhone = root.findViewById(R.id.et_phone);
        ckBox = root.findViewById(R.id.ck_box);
        tvSend = root.findViewById(R.id.tv_send);
        ivClose = root.findViewById(R.id.iv_close);
        tvOneTap = root.findViewById(R.id.tv_one_tap);
        ivWechat = root.findViewById(R.id.iv_wechat);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        tvPrivacy = root.findViewById(R.id.tv_privacy);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcLoginPhoneBinding inflate(LayoutInflater inflater) {
        return new AcLoginPhoneBinding(inflater.inflate(R.layout.ac_login_phone, null, false));
    }
}
