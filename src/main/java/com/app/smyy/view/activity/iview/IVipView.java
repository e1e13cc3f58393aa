/*
 * Callbacks a view implements to receive VIP meal lists, Alipay or WeChat payment data, and
 * payment success results.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.VipMeal;
import com.app.smyy.bean.WechatPayInfo;

import java.util.List;

public interface IVipView {
    void onGetVipMealSuccess(List<VipMeal> vipMeals);
    void onGetAliPayInfoSuccess(String payInfo);
    void onGetWechatPayInfoSuccess(WechatPayInfo wechatPayInfo);
    void onPaySuccess(boolean isVerify);
}
