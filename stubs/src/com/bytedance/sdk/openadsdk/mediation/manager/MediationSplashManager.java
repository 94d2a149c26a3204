// Stand-in for the Pangle mediation SDK (not served here): releases a splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
