/*
 * Reads the order string's form pairs, posts a `TRADE_SUCCESS` form with the order's trade number
 * and amount, and turns the reply into an Alipay-style result map.
 */
package com.app.smyy.pay;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A test's payer for the Alipay stand-in ({@code PayTask.testPayer}): as the provider would, it
 * notifies the order string's notify_url (sent to the smyy.server base) of the paid order, and
 * answers "9000" once the merchant's server took the notice ("4000", payment failed, otherwise).
 */
public final class AlipayPaid {

    private AlipayPaid() {
    }

    /**
     * On failure `memo` carries the failure text and `result` is empty; on success `result` echoes
     * the order string.
     */
    public static Map<String, String> pay(String orderInfo) {
        boolean paid = notifyPaid(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("memo", paid ? "" : "订单支付失败");
        result.put("result", paid ? orderInfo : "");
        return result;
    }

    private static boolean notifyPaid(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        // Pairs with no `=`, or with nothing before it, are skipped; only the values are
        // URL-decoded as UTF-8.
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        // Without a notify address or a business body there is nothing to notify, so the call
        // fails without any request.
        if (params.get("notify_url") == null || params.get("biz_content") == null) return false;
        try {
            JsonObject biz = JsonParser.parseString(params.get("biz_content")).getAsJsonObject();
            FormBody notice = new FormBody.Builder()
                    .add("out_trade_no", biz.get("out_trade_no").getAsString())
                    .add("total_amount", biz.get("total_amount").getAsString())
                    .add("trade_status", "TRADE_SUCCESS")
                    .build();
            Request request = new Request.Builder().url(OkGo.rewrite(params.get("notify_url"))).post(notice).build();
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                // Only a body of exactly "success" counts as accepted.
                return response.body() != null && "success".equals(response.body().string());
            }
        } catch (Exception e) {
            // Any exception, such as a missing field in `biz_content` or a request that fails,
            // ends as an unpaid result.
            return false;
        }
    }
}
