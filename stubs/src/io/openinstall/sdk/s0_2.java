/* Stand-in for OpenInstall's obfuscated HTTP request (io.openinstall.sdk.s0_2): a() method, b() URL, c() query
   or null, d() body or null, e() headers. */
package io.openinstall.sdk;

import java.util.HashMap;
import java.util.Map;

public final class s0_2 {
    private final r0_2 method;
    private final String url;
    private final String query;
    private final byte[] body;
    private final HashMap<String, String> headers;

    public s0_2(r0_2 method, String url, String query, byte[] body, Map<String, String> headers) {
        this.method = method;
        this.url = url;
        this.query = query;
        this.body = body;
        this.headers = headers == null ? null : new HashMap<>(headers);
    }

    public r0_2 a() {
        return method;
    }

    public String b() {
        return url;
    }

    public String c() {
        return query;
    }

    public byte[] d() {
        return body;
    }

    public Map<String, String> e() {
        return headers;
    }
}
