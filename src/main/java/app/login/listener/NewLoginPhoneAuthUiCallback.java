/*
 * Customizes the one-tap number-verification page that the Alicom fusion auth SDK shows for the
 * new phone-login screen. When the SDK asks for that page, the callback styles it through the
 * model's builder and clears earlier registered custom views. It then registers four views built
 * by the activity and dismisses the activity's loading popup. The two SMS page callbacks have
 * empty bodies.
 */
package app.login.listener;

import android.graphics.Color;
import android.view.Gravity;

import app.callback.IndexedCallback;

import com.alicom.fusion.auth.AlicomFusionAuthUICallBack;
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel;
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView;
import com.alicom.fusion.auth.upsms.AlicomFusionUpSMSView;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;

public final class NewLoginPhoneAuthUiCallback implements AlicomFusionAuthUICallBack {
    public final NewLoginPhoneActivity activity;

    public NewLoginPhoneAuthUiCallback(NewLoginPhoneActivity newLoginPhoneActivity) {
        this.activity = newLoginPhoneActivity;
    }

    @Override
    public final void onPhoneNumberVerifyUICustomView(String templateId, String nodeId, FusionNumberAuthModel fusionNumberAuthModel) {
        // Styling goes through the builder taken from the passed model rather than a new one.
        FusionNumberAuthModel.Builder builder = fusionNumberAuthModel.getBuilder();
        // Colors, the package name and all custom views come from this activity.
        NewLoginPhoneActivity newLoginPhoneActivity = this.activity;
        // The built-in nav bar, logo and switch-account link are hidden, so the "close" view below
        // is the way out. The number at 200, slogan at 240 and button at 300 stack downward, so
        // change them together. The privacy items reuse the PAID and AGENT types of the web pages.
        builder.setStatusBarColor(newLoginPhoneActivity.getResources().getColor(R.color.main_color_night)).setLightColor(false).setStatusBarHidden(false).setStatusBarUIFlag(1024).setNavColor(newLoginPhoneActivity.getResources().getColor(R.color.transparent)).setNavText("一键登录").setNavTextColor(Color.WHITE).setNavReturnImgPath(null).setNavReturnHidden(true).setNavHidden(true).setLogoHidden(true).setNumberColor(Color.WHITE).setNumberSizeDp(26).setNumFieldOffsetY(200).setNumberLayoutGravity(Gravity.CENTER).setNumberFieldOffsetX(0).setSloganText("阿里云为您提供认证服务").setSloganOffsetY(240).setSloganTextSizeDp(14).setSloganTextColor(Color.parseColor("#B2B2B2")).setLogBtnText("本机号码一键登录").setLogBtnTextColor(Color.WHITE).setLogBtnTextSizeDp(16).setLogBtnHeight(50).setLogBtnOffsetY(300).setLogBtnMarginLeftAndRight(26).setLogBtnBackgroundPath("shape_r50_red").setSwitchAccTextColor(Color.parseColor("#B2B2B2")).setSwitchAccTextSizeDp(12).setSwitchOffsetY(500).setSwitchAccHidden(true).setUncheckedImgPath("icon_login_uncheck").setCheckedImgPath("icon_selected1").setPrivacyState(true).setAppPrivacyOne("《用户协议》", "PAID").setAppPrivacyTwo("《隐私政策》", "AGENT").setAppPrivacyColor(Color.GRAY, newLoginPhoneActivity.getResources().getColor(R.color.appRed)).setPrivacyOperatorColor(newLoginPhoneActivity.getResources().getColor(R.color.appRed)).setProtocolAction("com.fusion.auth").setPackageName(newLoginPhoneActivity.getPackageName()).setPrivacyOffsetY_B(50).setPrivacyAlertIsNeedShow(false).setPageBackgroundPath("bg_auth");
        // Earlier XML and view registrations are removed first, so each call registers the four
        // views afresh.
        fusionNumberAuthModel.removeAuthRegisterXmlConfig();
        fusionNumberAuthModel.removeAuthRegisterViewConfig();
        // Each view is keyed by a distinct name, attached with root view id 0 and built by a
        // factory method on the activity.
        fusionNumberAuthModel.addAuthRegistViewConfig("hello", new AuthRegisterViewConfig.Builder().setView(newLoginPhoneActivity.createHelloView()).setRootViewId(0).build());
        fusionNumberAuthModel.addAuthRegistViewConfig("helloDetail", new AuthRegisterViewConfig.Builder().setView(newLoginPhoneActivity.createHelloDetailView()).setRootViewId(0).build());
        fusionNumberAuthModel.addAuthRegistViewConfig("bg", new AuthRegisterViewConfig.Builder().setView(newLoginPhoneActivity.createBackgroundView()).setRootViewId(0).build());
        // Only the close view gets a custom interface: an IndexedCallback built with 23, this
        // callback and the model.
        fusionNumberAuthModel.addAuthRegistViewConfig("close", new AuthRegisterViewConfig.Builder().setView(newLoginPhoneActivity.createCloseView()).setRootViewId(0).setCustomInterface(new IndexedCallback(23, this, fusionNumberAuthModel)).build());
        // The popup is dismissed only at the end, after the page is fully configured.
        newLoginPhoneActivity.loadingPopup.dismiss();
    }

    /**
     * Empty, so no customization is applied to the SMS code verification page.
     */
    @Override
    public final void onSMSCodeVerifyUICustomView(String templateId, String nodeId, boolean autoFill, AlicomFusionVerifyCodeView alicomFusionVerifyCodeView) {
    }

    /**
     * Empty, so the upstream-SMS page gets no customization here.
     */
    @Override
    public final void onSMSSendVerifyUICustomView(String templateId, String nodeId, AlicomFusionUpSMSView alicomFusionUpSMSView, String receiverNumber, String smsContent) {
    }
}
