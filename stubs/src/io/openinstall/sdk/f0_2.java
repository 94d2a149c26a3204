/* Stand-in for OpenInstall's obfuscated charset constants (io.openinstall.sdk.f0_2): a is UTF-8. */
package io.openinstall.sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class f0_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private f0_2() {
    }
}
