/*
 * Callbacks for buying props: the prop list, payment results flagged for balance use with their
 * Payment method, and Alipay or WeChat pay info.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.Prop;
import com.app.smyy.bean.WechatPayInfo;
import com.app.smyy.enums.Payment;

import java.util.List;

public interface IPropMallView {
    void onGetPropSuccess(List<Prop> data);

    void onPaySuccess(boolean isBalance, Payment payment);

    void onGetAliPayInfoSuccess(String data);

    void onGetWechatPayInfoSuccess(WechatPayInfo data);
}
