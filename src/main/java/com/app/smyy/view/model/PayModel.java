/*
 * Requests payment parameters for two payment channels, each by posting the caller's map as a JSON
 * body and handing the reply to the callback without reading it.
 */
package com.app.smyy.view.model;

import com.app.smyy.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

import okhttp3.Response;

public class PayModel {

    /**
     * 获取支付宝支付参数
     */
    public void getAlipayParams(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/order/aliPay")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 获取微信支付参数
     */
    public void getWechatPayParams(Map<String, Object> params, Callback callback) {
        // Differs from getAlipayParams only in the endpoint; params are forwarded unchanged.
        OkGo.<Response>post("https://api.app.example/user/order/wxPay")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }
}
