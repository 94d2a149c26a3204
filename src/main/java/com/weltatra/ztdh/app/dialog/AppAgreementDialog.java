/*
 * Shows a consent text in a dialog that outside touches and the back key cannot close.
 * onCreateView sets up the window, inflates the layout, and gives each button a listener that
 * receives this dialog and an integer code. It then builds the body by appending pieces in reading
 * order. The two bracketed titles are coloured and clickable through IntentSpan, while the
 * permission list is only coloured.
 */
package com.weltatra.ztdh.app.dialog;

import listener.DialogClickListener;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.BaseDialogFragmentCompat;
import com.weltatra.ztdh.app.view.IntentSpan;

import dialogsupport.AgreementClickListener;

public class AppAgreementDialog extends BaseDialogFragmentCompat {
    private static final int defaultCode = 0;
    private Context appContext;
    private TextView contentText;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog gets its content, which
        // DialogFragment sets after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches, the fragment flag and the dialog flag are all turned off, so leaving
        // the dialog depends on the button listeners.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().setCancelable(false);
        // A transparent window background lets the inflated layout's own background define what is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        appContext = getContext();
        View view = inflater.inflate(R.layout.dialog_app_agreement, container);
        contentText = view.findViewById(R.id.txtContent);

        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView ok = view.findViewById(R.id.btn_ok);
        cancel.setOnClickListener(new DialogClickListener(this, 6));
        ok.setOnClickListener(new AgreementClickListener(this, 0));
        SpannableString agreementString = new SpannableString("《用户协议》");
        SpannableString privacyString = new SpannableString("《隐私政策》");
        SpannableString permissonString = new SpannableString("拍照／摄像，读取通讯录、通话记录、短信内容、已安装应用列表、图片、视频，读取陀螺仪传感器、加速度传感器、生物识别信息等数据，读取和修改日程，读取并传送位置、设备序列号、SN、IMSI、 IMEI、MAC地址和WIFI的SSID");
        // End index 6 is the full length of each bracketed title, both brackets included, so the
        // colour covers the whole title. An end beyond the length makes setSpan throw
        // IndexOutOfBoundsException.
        agreementString.setSpan(new ForegroundColorSpan(appContext.getResources().getColor(R.color.colorBlue2)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The agreement title uses code 1 and the privacy title uses code 2, while the ok button
        // uses 0.
        agreementString.setSpan(new IntentSpan(new AgreementClickListener(this, 1)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyString.setSpan(new ForegroundColorSpan(appContext.getResources().getColor(R.color.colorBlue2)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyString.setSpan(new IntentSpan(new AgreementClickListener(this, 2)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The fixed end index 113 must stay within the permission text's length if that text is
        // edited.
        permissonString.setSpan(new ForegroundColorSpan(appContext.getResources().getColor(R.color.colorBlue2)), 0, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextView.append keeps the spans of the SpannableString pieces, so colour and click
        // survive the concatenation.
        contentText.append("欢迎使用微步矩阵!");
        contentText.append("我们希望通过");
        contentText.append(agreementString);
        contentText.append("和");
        contentText.append(privacyString);
        contentText.append("帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。本App需联网，可能会开启");
        contentText.append(permissonString);
        contentText.append("等信息以提供相关服务。我们仅在您使用具体业务功能时，才会触发上述行为收集使用相关的个人信息.我们在政策里详细向您说明，我们收集您的个人信息类型及其对应的场景。在您使用某些功能时，我们会在获得您的同意后，收集您的敏感信息。拒绝提供敏感信息仅会使得您无法使用其对应的特定功能，但不影响您使用我们的其他服务。本软件确保未经允许不会泄露用户个人信息。如您已阅读并同意协议及政策，请点击“同意”。");
        // LinkMovementMethod dispatches taps in the text to the ClickableSpan under the touch
        // point.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
