package app.sdk;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltatra.ztdh.app.app.App;

/** The app's one WeChat link, its API created and registered for the app's WeChat id. */
public final class WeChatShareHolder {
    /** The id WeChat gave the app is not in this tree. */
    public static final String APP_ID = "wx0000000000000000";
    public static final WeChatShare INSTANCE = new WeChatShare();

    static {
        INSTANCE.api = WXAPIFactory.createWXAPI(App.instance, APP_ID, true);
        INSTANCE.api.registerApp(APP_ID);
    }

    private WeChatShareHolder() {
    }
}
