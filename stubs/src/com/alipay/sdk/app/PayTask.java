// Stand-in for Alipay's pay SDK (not served here): payV2 answers 6001 (not paid) unless a test set nextPaid; a paid
// answer first tells the order's notify_url, as Alipay's server tells the app's server.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by a test to make the next payment succeed; a payment puts it back to false. */
    public static volatile boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** Pays the order that orderInfo (the server's signed query string) describes; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        boolean paid = nextPaid && notifyServer(Uri.parse("alipay://pay?" + orderInfo));
        nextPaid = false;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }

    private static boolean notifyServer(Uri order) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(order.getQueryParameter("notify_url")).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(("out_trade_no=" + Uri.encode(order.getQueryParameter("out_trade_no"))).getBytes(StandardCharsets.UTF_8));
            }
            return http.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
