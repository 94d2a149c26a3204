/*
 * One TextWatcher type shared by several screens; the action code picks both the class the stored
 * BaseActivity is cast to and the UI reaction. Codes 0–5 react in afterTextChanged: 0 and 1 enable
 * a send button only when the field is non-empty, 2 and 3 show or hide a clear icon and result
 * list, and 4 and 5 update a character counter. In onTextChanged, code 6 drives YoungCloseActivity
 * and any code outside 0–6 drives YoungSettingPassActivity; each enables an OK button only at four
 * characters.
 */
package app.login.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.weltatra.ztdh.app.activity.login.LoginPhoneActivity;
import com.weltatra.ztdh.app.activity.login.WxBindPhoneActivity;
import com.weltatra.ztdh.app.activity.search.SearchActivity;
import com.weltatra.ztdh.app.activity.search.SearchInputActivity;
import com.weltatra.ztdh.app.activity.setting.CooperateActivity;
import com.weltatra.ztdh.app.activity.setting.FeedBackActivity;
import com.weltatra.ztdh.app.activity.setting.YoungCloseActivity;
import com.weltatra.ztdh.app.activity.setting.YoungSettingPassActivity;
import com.weltatra.ztdh.app.base.BaseActivity;

public final class MultiActivityTextWatcher implements TextWatcher {
    public final int action;
    /**
     * Stored as BaseActivity and cast per case, so the code must match the activity's real class
     * or the cast throws ClassCastException.
     */
    public final BaseActivity activity;

    public MultiActivityTextWatcher(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int action = this.action;
        BaseActivity baseActivity = this.activity;
        // Codes outside 0–5 fall to default and do nothing here; their work is in onTextChanged.
        switch (action) {
            case 0:
                // An empty field disables the send button and any typed character enables it; no
                // phone format check happens here.
                if (TextUtils.isEmpty(editable)) {
                    LoginPhoneActivity.bindingForSendDisable((LoginPhoneActivity) baseActivity).tvSend.setEnabled(false);
                    return;
                }
                LoginPhoneActivity.bindingForSendEnable((LoginPhoneActivity) baseActivity).tvSend.setEnabled(true);
                return;
            case 1:
                if (TextUtils.isEmpty(editable)) {
                    WxBindPhoneActivity.bindingForSendDisable((WxBindPhoneActivity) baseActivity).tvSend.setEnabled(false);
                    return;
                } else {
                    WxBindPhoneActivity.bindingForSendEnable((WxBindPhoneActivity) baseActivity).tvSend.setEnabled(true);
                    return;
                }
            case 2:
                // The clear icon and the result list appear and vanish together.
                if (editable.toString().length() > 0) {
                    SearchActivity.bindingForClearShow((SearchActivity) baseActivity).ivSearchClear.setVisibility(View.VISIBLE);
                    SearchActivity.bindingForListShow((SearchActivity) baseActivity).recyclerview.setVisibility(View.VISIBLE);
                    return;
                }
                SearchActivity.bindingForClearHide((SearchActivity) baseActivity).ivSearchClear.setVisibility(View.GONE);
                SearchActivity.bindingForListHide((SearchActivity) baseActivity).recyclerview.setVisibility(View.GONE);
                return;
            case 3:
                // Same show/hide pairing as case 2, applied to SearchInputActivity's ivClear.
                if (editable.toString().length() > 0) {
                    SearchInputActivity.bindingForClearShow((SearchInputActivity) baseActivity).ivClear.setVisibility(View.VISIBLE);
                    SearchInputActivity.bindingForListShow((SearchInputActivity) baseActivity).recyclerview.setVisibility(View.VISIBLE);
                    return;
                }
                SearchInputActivity.bindingForClearHide((SearchInputActivity) baseActivity).ivClear.setVisibility(View.GONE);
                SearchInputActivity.bindingForListHide((SearchInputActivity) baseActivity).recyclerview.setVisibility(View.GONE);
                return;
            case 4:
                // The empty branch writes the literal 0/200; otherwise the length is formatted,
                // e.g. 37 characters give 37/200. This watcher does not itself limit input to 200.
                if (TextUtils.isEmpty(editable.toString())) {
                    CooperateActivity.bindingForEmptyCount((CooperateActivity) baseActivity).tvCount.setText("0/200");
                    return;
                } else {
                    CooperateActivity.bindingForCount((CooperateActivity) baseActivity).tvCount.setText(String.format("%d/200", Integer.valueOf(editable.toString().length())));
                    return;
                }
            case 5:
                // Same counter logic as case 4, applied to FeedBackActivity.
                if (TextUtils.isEmpty(editable.toString())) {
                    FeedBackActivity.bindingForEmptyCount((FeedBackActivity) baseActivity).tvCount.setText("0/200");
                    return;
                } else {
                    FeedBackActivity.bindingForCount((FeedBackActivity) baseActivity).tvCount.setText(String.format("%d/200", Integer.valueOf(editable.toString().length())));
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int action = this.action;
        BaseActivity baseActivity = this.activity;
        // Codes 0–5 do their work in afterTextChanged and return here at once.
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 6:
                // Reacts during each change rather than after it. Only exactly four characters
                // enable the button, so three or five both disable it.
                if (charSequence.toString().length() == 4) {
                    YoungCloseActivity.bindingForOkEnable((YoungCloseActivity) baseActivity).tvOk.setEnabled(true);
                    return;
                } else {
                    YoungCloseActivity.bindingForOkDisable((YoungCloseActivity) baseActivity).tvOk.setEnabled(false);
                    return;
                }
            default:
                // Any code outside 0–6, negatives included, lands here and casts to
                // YoungSettingPassActivity.
                if (charSequence.toString().length() == 4) {
                    YoungSettingPassActivity.bindingForOkEnable((YoungSettingPassActivity) baseActivity).tvOk.setEnabled(true);
                    return;
                } else {
                    YoungSettingPassActivity.bindingForOkDisable((YoungSettingPassActivity) baseActivity).tvOk.setEnabled(false);
                    return;
                }
        }
    }
}
