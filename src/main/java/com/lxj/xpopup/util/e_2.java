package com.lxj.xpopup.util;

import app.login.listener.OneTapLoginFailedRunnable;
import app.sdk.QrAndDeviceUtil;

import com.alicom.fusion.auth.AlicomFusionAuthCallBack;
import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.library.net.bean.ShareBack;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;
import com.weltatra.ztdh.app.activity.video.ShareCodeLongClickListener;
import com.weltatra.ztdh.app.activity.video.SharePopupView;
import com.weltatra.ztdh.app.activity.video.VideoTypeListActivity;
import com.weltatra.ztdh.app.fragment.RankContentFragment;

import V0.ShareContent;

/**
 * App callbacks merged under this library name; kind 0: the one-tap SDK's callback, b_3 its NewLoginPhoneActivity;
 * kind 11 (run): shares a share popup's poster to a WeChat chat.
 */
public final class e_2 implements AlicomFusionAuthCallBack, Runnable {
    public final Object b_3;
    public final int kind;

    public e_2(Object b_3, int kind) {
        this.b_3 = b_3;
        this.kind = kind;
    }

    @Override
    public void onSDKTokenUpdateSuccess() {
        NewLoginPhoneActivity activity = (NewLoginPhoneActivity) b_3;
        activity.tokenValid = true;
        activity.loadingPopup.show();
        activity.fusionAuth.startSceneWithTemplateId(activity, activity.templateId);
    }

    @Override
    public void onSDKTokenAuthFailure(AlicomFusionEvent event) {
        ((NewLoginPhoneActivity) b_3).tokenValid = false;
    }

    @Override
    public void onVerifySuccess(String token, String nodeId, AlicomFusionEvent event) {
        NewLoginPhoneActivity.loginWithToken((NewLoginPhoneActivity) b_3, token);
    }

    @Override
    public void onVerifyFailed(AlicomFusionEvent event, String nodeId) {
        ((NewLoginPhoneActivity) b_3).runOnUiThread(new OneTapLoginFailedRunnable(this, event, 0));
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                SharePopupView popup = (SharePopupView) b_3;
                ShareBack data = popup.kind == SharePopupView.TYPE_DEFAULT
                        ? ((VideoTypeListActivity) popup.source).shareData : ((RankContentFragment) popup.source).shareData;
                ShareContent content = new ShareContent();
                content.url = data.shareUrl;
                content.title = data.title;
                content.description = data.desc;
                content.thumb = ShareCodeLongClickListener.drawPoster(popup.contentLayout);
                QrAndDeviceUtil.wechatShare.shareWebPage(true, content);
                popup.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
