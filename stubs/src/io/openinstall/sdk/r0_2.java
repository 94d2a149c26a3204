/* Stand-in for OpenInstall's obfuscated HTTP method (io.openinstall.sdk.r0_2). */
package io.openinstall.sdk;

public enum r0_2 {
    GET, POST
}
