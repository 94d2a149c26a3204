// Stand-in for the Pangle ad SDK (not served here): why an ad failed (the stand-in's loads never fail).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
