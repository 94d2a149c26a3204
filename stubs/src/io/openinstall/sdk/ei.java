/* Stand-in for OpenInstall's obfuscated HTTP status error (io.openinstall.sdk.ei): a status other than 200. */
package io.openinstall.sdk;

public final class ei extends Exception {
    public final int code;

    public ei(int code, String message) {
        super(code + " " + message);
        this.code = code;
    }
}
