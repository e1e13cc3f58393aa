package com.alipay.sdk.app;

import android.app.Activity;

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
 * Replacement for the Alipay SDK's PayTask, a plain stand-in for billing: there is no Alipay here,
 * so every payment answers unpaid, as cancelled by the user ("6001"). Only when a test has set
 * {@link #testPaid} does it pay: as the provider would, it first notifies the order string's
 * notify_url (sent to the smyy.server base) of the paid order, and answers "9000" once the
 * merchant's server took the notice ("4000", payment failed, otherwise).
 */
public class PayTask {

    /** Test-only: a test may set this to make payments answer paid ("9000"). Main code never sets it. */
    public static volatile boolean testPaid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (testPaid) {
            boolean paid = notifyPaid(orderInfo);
            result.put("resultStatus", paid ? "9000" : "4000");
            result.put("memo", paid ? "" : "订单支付失败");
            result.put("result", paid ? orderInfo : "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消（此环境没有支付宝）");
            result.put("result", "");
        }
        return result;
    }

    private static boolean notifyPaid(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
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
                return response.body() != null && "success".equals(response.body().string());
            }
        } catch (Exception e) {
            return false;
        }
    }
}
