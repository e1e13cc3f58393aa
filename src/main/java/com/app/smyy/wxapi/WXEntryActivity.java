package com.app.smyy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.app.smyy.event.EventWechatRespResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录、绑定回调页面: hands the code of a successful sign-in to the login or settings screen
 * that waits for it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatUtils.getWechatApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Not sticky: a later login or settings screen must not take the same code again.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            EventBus.getDefault().post(new EventWechatRespResult(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
