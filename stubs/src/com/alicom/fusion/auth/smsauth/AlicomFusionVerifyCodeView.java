// Stand-in for the Alicom one-tap login SDK (not served here): its SMS-code page, which the stand-in never opens.
package com.alicom.fusion.auth.smsauth;

public class AlicomFusionVerifyCodeView {
}
