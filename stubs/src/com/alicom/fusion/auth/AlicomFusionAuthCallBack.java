// Stand-in for the Alicom one-tap login SDK (not served here): what the SDK tells the app.
package com.alicom.fusion.auth;

import com.alicom.fusion.auth.error.AlicomFusionEvent;

public interface AlicomFusionAuthCallBack {
    /** The app's auth token is accepted; the login page can be opened. */
    void onSDKTokenUpdateSuccess();

    /** The app's auth token is missing or has expired. */
    void onSDKTokenAuthFailure(AlicomFusionEvent event);

    /** The user confirmed the number: token is what the app's server turns into that number. */
    void onVerifySuccess(String token, String nodeId, AlicomFusionEvent event);

    void onVerifyFailed(AlicomFusionEvent event, String nodeId);
}
