package app.sdk;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltatra.ztdh.app.app.App;

/** The app's one WeChatShare, registered with WeChat under the app id that the setting app.wechat.id names. */
public final class WeChatShareHolder {
    public static final WeChatShare INSTANCE = new WeChatShare();

    static {
        String appId = System.getProperty("app.wechat.id", "");
        INSTANCE.api = WXAPIFactory.createWXAPI(App.instance, appId, true);
        INSTANCE.api.registerApp(appId);
    }

    private WeChatShareHolder() {
    }
}
