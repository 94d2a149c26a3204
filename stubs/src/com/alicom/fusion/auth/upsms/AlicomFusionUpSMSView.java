// Stand-in for the Alicom one-tap login SDK (not served here): its send-SMS page, which the stand-in never opens.
package com.alicom.fusion.auth.upsms;

public class AlicomFusionUpSMSView {
}
