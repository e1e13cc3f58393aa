/*
 * Passes the intent that opened it to the WeChat API, which calls onResp with the payment result;
 * onResp posts the outcome on EventBus and closes the screen.
 */
package com.app.smyy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.app.smyy.event.EventWechatPayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页面: hands the outcome to the screen that paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatUtils.getWechatApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only error code 0, the SDK's success code, counts as paid; a cancel or a failure posts
        // false.
        EventBus.getDefault().post(new EventWechatPayResult(resp.errCode == 0));
        finish();
    }
}
