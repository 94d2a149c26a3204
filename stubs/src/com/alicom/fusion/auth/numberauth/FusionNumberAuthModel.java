// Stand-in for the Alicom one-tap login SDK (not served here): the one-tap page's settings and the views the
// app adds to it. It keeps the login button's text, the one setting the stand-in's page shows.
package com.alicom.fusion.auth.numberauth;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;

import java.util.ArrayList;
import java.util.List;

public class FusionNumberAuthModel {
    public String logBtnText;
    public final List<AuthRegisterViewConfig> views = new ArrayList<>();
    private final Builder builder = new Builder();

    public Builder getBuilder() {
        return builder;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
        views.clear();
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        views.add(config);
    }

    public class Builder {
        public Builder setStatusBarColor(Object v) { return this; } public Builder setLightColor(Object v) { return this; }
        public Builder setStatusBarHidden(Object v) { return this; } public Builder setStatusBarUIFlag(Object v) { return this; }
        public Builder setNavColor(Object v) { return this; } public Builder setNavText(Object v) { return this; }
        public Builder setNavTextColor(Object v) { return this; } public Builder setNavReturnImgPath(Object v) { return this; }
        public Builder setNavReturnHidden(Object v) { return this; } public Builder setNavHidden(Object v) { return this; }
        public Builder setLogoHidden(Object v) { return this; } public Builder setNumberColor(Object v) { return this; }
        public Builder setNumberSizeDp(Object v) { return this; } public Builder setNumFieldOffsetY(Object v) { return this; }
        public Builder setNumberLayoutGravity(Object v) { return this; } public Builder setNumberFieldOffsetX(Object v) { return this; }
        public Builder setSloganText(Object v) { return this; }
        public Builder setSloganOffsetY(Object v) { return this; } public Builder setSloganTextSizeDp(Object v) { return this; }
        public Builder setSloganTextColor(Object v) { return this; }
        public Builder setLogBtnText(Object v) {
            logBtnText = (String) v;
            return this;
        }
        public Builder setLogBtnTextColor(Object v) { return this; } public Builder setLogBtnTextSizeDp(Object v) { return this; }
        public Builder setLogBtnHeight(Object v) { return this; } public Builder setLogBtnOffsetY(Object v) { return this; }
        public Builder setLogBtnMarginLeftAndRight(Object v) { return this; }
        public Builder setLogBtnBackgroundPath(Object v) { return this; }
        public Builder setSwitchAccTextColor(Object v) { return this; } public Builder setSwitchAccTextSizeDp(Object v) { return this; }
        public Builder setSwitchOffsetY(Object v) { return this; } public Builder setSwitchAccHidden(Object v) { return this; }
        public Builder setUncheckedImgPath(Object v) { return this; } public Builder setCheckedImgPath(Object v) { return this; }
        public Builder setPrivacyState(Object v) { return this; } public Builder setPrivacyOperatorColor(Object v) { return this; }
        public Builder setProtocolAction(Object v) { return this; } public Builder setPackageName(Object v) { return this; }
        public Builder setPrivacyOffsetY_B(Object v) { return this; } public Builder setPrivacyAlertIsNeedShow(Object v) { return this; }
        public Builder setPageBackgroundPath(Object v) { return this; }
        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int base, int link) {
            return this;
        }
    }
}
