package splash;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

/** The network the mediated splash request falls back to. */
public final class PangleSplashRequestInfo extends MediationSplashRequestInfo {
    public PangleSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
        super(adnName, slotId, appId, appKey);
    }
}
