// Stand-in for the Alicom one-tap login SDK (not served here): what the SDK tells the app.
package com.alicom.fusion.auth;

import com.alicom.fusion.auth.error.AlicomFusionEvent;

public interface AlicomFusionAuthCallBack {
    void onSDKTokenUpdateSuccess();

    void onSDKTokenAuthFailure(AlicomFusionEvent event);

    void onVerifySuccess(String token, String nodeId, AlicomFusionEvent event);

    void onVerifyFailed(AlicomFusionEvent event, String nodeId);
}
