package adconfig;

import com.library.net.bean.PicParamsBean;
import com.library.net.bean.UserInfoBean;

import java.util.List;

/** Finds the app's own picture ad for a position; a VIP sees none. */
public final class AdConfigLoader {
    private AdConfigLoader() {
    }

    public static PicParamsBean load(UserInfoBean user, String key, List<PicParamsBean> photoAds) {
        if ((user != null && user.isVip == 1) || photoAds == null) {
            return null;
        }
        for (PicParamsBean params : photoAds) {
            if (key.equals(params.key) && params.ad != null) {
                return params;
            }
        }
        return null;
    }
}
