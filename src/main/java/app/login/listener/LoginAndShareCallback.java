/*
 * Serves two roles, chosen by how the object is built. As the fusion auth SDK's callback, owner
 * must be a NewLoginPhoneActivity. The SDK callbacks cast owner whatever the kind is. A token
 * update starts the login scene, a verify success logs in with the token, and a verify failure is
 * handed to the UI thread. As a Runnable of kind 11, owner must be a SharePopupView, and the
 * popup's poster is shared as a WeChat web page.
 */
package app.login.listener;

import app.sdk.QrAndDeviceUtil;
import com.alicom.fusion.auth.AlicomFusionAuthCallBack;
import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.library.net.bean.ShareBack;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;
import com.weltatra.ztdh.app.activity.video.ShareCodeLongClickListener;
import com.weltatra.ztdh.app.activity.video.SharePopupView;
import com.weltatra.ztdh.app.activity.video.VideoTypeListActivity;
import com.weltatra.ztdh.app.fragment.RankContentFragment;

import app.sdk.ShareContent;

/**
 * Callbacks by kind; kind 0: the one-tap SDK's callback, owner its NewLoginPhoneActivity;
 * kind 11 (run): shares a share popup's poster to a WeChat chat.
 */
public final class LoginAndShareCallback implements AlicomFusionAuthCallBack, Runnable {
    public final Object owner;
    public final int kind;

    public LoginAndShareCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSDKTokenUpdateSuccess() {
        // tokenValid is set before the scene starts, so the activity can tell that a usable token
        // exists.
        NewLoginPhoneActivity activity = (NewLoginPhoneActivity) owner;
        activity.tokenValid = true;
        activity.loadingPopup.show();
        // The loading popup is shown before the scene starts with the activity's templateId.
        activity.fusionAuth.startSceneWithTemplateId(activity, activity.templateId);
    }

    /**
     * A failed token update only clears tokenValid; no scene is started.
     */
    @Override
    public void onSDKTokenAuthFailure(AlicomFusionEvent event) {
        ((NewLoginPhoneActivity) owner).tokenValid = false;
    }

    @Override
    public void onVerifySuccess(String token, String nodeId, AlicomFusionEvent event) {
        // The token that passed verification goes to the activity's own login.
        NewLoginPhoneActivity.loginWithToken((NewLoginPhoneActivity) owner, token);
    }

    /**
     * The SDK may call this off the main thread, so the failure handling is posted to the UI
     * thread with this callback and the event.
     */
    @Override
    public void onVerifyFailed(AlicomFusionEvent event, String nodeId) {
        ((NewLoginPhoneActivity) owner).runOnUiThread(new OneTapLoginFailedRunnable(this, event, 0));
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                SharePopupView popup = (SharePopupView) owner;
                // The popup's kind picks the share data's source: TYPE_DEFAULT reads it from a
                // VideoTypeListActivity, and any other kind reads it from a RankContentFragment.
                ShareBack data = popup.kind == SharePopupView.TYPE_DEFAULT
                        ? ((VideoTypeListActivity) popup.source).shareData : ((RankContentFragment) popup.source).shareData;
                ShareContent content = new ShareContent();
                content.url = data.shareUrl;
                content.title = data.title;
                content.description = data.desc;
                // The thumbnail is a poster drawn from the popup's content layout, not the
                // shareImg URL.
                content.thumb = ShareCodeLongClickListener.drawPoster(popup.contentLayout);
                QrAndDeviceUtil.wechatShare.shareWebPage(true, content);
                // The popup closes only after the share has been handed to WeChat.
                popup.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
