// Stand-in for Alipay's pay SDK (not served here): payV2 answers 6001 (not paid) unless a test set nextPaid; a paid
// answer first tells the order's notify_url, as Alipay's server tells the app's server.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class PayTask {
    /** Set by a test to make the next payment succeed; a payment puts it back to false. */
    public static volatile boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** Pays the order that orderInfo (the server's signed query string) names; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Uri order = Uri.parse("alipay://pay?" + orderInfo);
        boolean paid = false;
        if (nextPaid) {
            nextPaid = false;
            try {
                String url = order.getQueryParameter("notify_url") + "?out_trade_no=" + order.getQueryParameter("out_trade_no");
                paid = ((HttpURLConnection) new URL(url).openConnection()).getResponseCode() == 200;
            } catch (IOException e) {
                paid = false;
            }
        }
        return Map.of("resultStatus", paid ? "9000" : "6001", "memo", paid ? "" : "用户中途取消");
    }
}
