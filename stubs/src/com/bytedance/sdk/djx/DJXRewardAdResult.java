// Stand-in for the drama SDK (not served here): whether the app's reward ad earned its reward.
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {
    public final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this(verify, null);
    }

    public DJXRewardAdResult(boolean verify, Map<String, Object> extra) {
        this.verify = verify;
    }
}
