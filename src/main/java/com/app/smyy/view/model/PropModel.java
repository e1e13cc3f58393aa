/*
 * Fetches the prop list, prop use records and prop orders with GET requests. The two record
 * queries forward the caller's String map as query parameters, while the list query sends none.
 */
package com.app.smyy.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

import okhttp3.Response;

public class PropModel {

    /**
     * 查询道具列表
     */
    public void selectProp(Callback callback) {
        // No paging or filter arguments are sent from here, so callers cannot narrow this query.
        OkGo.<Response>get("https://api.app.example/user/prop/list")
                .execute(callback);
    }

    /**
     * 查询道具使用记录
     */
    public void selectPropUseRecord(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/prop/use/list")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询道具订单列表
     */
    public void selectPropOrderList(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/prop/order/list")
                .params(params)
                .execute(callback);
    }
}
