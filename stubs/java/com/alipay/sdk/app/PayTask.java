package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the Alipay SDK's PayTask, a plain stand-in for billing: there is no Alipay here,
 * so every payment answers unpaid, as cancelled by the user ("6001").
 */
public class PayTask {

    /** Test-only: a test may set this to make payments answer paid ("9000"). Main code never sets it. */
    public static volatile boolean testPaid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (testPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消（此环境没有支付宝）");
            result.put("result", "");
        }
        return result;
    }
}
