/*
 * Fetches membership packages with no parameters, and fetches the member's payment records by
 * forwarding the caller's String map as GET query parameters; replies go to the Callback.
 */
package com.app.smyy.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

import okhttp3.Response;

public class VipModel {

    /**
     * 查询vip套餐
     */
    public void selectVipMeal(Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/member/menu/list").execute(callback);
    }

    /**
     * 查询会员支付记录
     */
    public void selectVipRecord(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/member/pay/list")
                .params(params)
                .execute(callback);
    }
}
