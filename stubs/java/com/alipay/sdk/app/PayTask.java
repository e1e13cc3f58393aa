package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Replacement for the Alipay SDK's PayTask, a plain stand-in for billing: there is no Alipay here,
 * so every payment answers unpaid, as cancelled by the user ("6001"). A test may put a payer of its
 * own in {@link #testPayer}; main code never does.
 */
public class PayTask {

    /** Test-only: a test's payer, given the order string, answers in place of this stand-in. */
    public static volatile Function<String, Map<String, String>> testPayer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (testPayer != null) return testPayer.apply(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消（此环境没有支付宝）");
        result.put("result", "");
        return result;
    }
}
