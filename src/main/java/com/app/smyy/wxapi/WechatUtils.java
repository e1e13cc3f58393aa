/*
 * Keeps one shared WeChat SDK handle: regToWx creates it from a context and registers the app ID,
 * and getWechatApi creates it from App.getApp() the first time it is asked for while no handle
 * exists yet.
 */
package com.app.smyy.wxapi;

import android.content.Context;

import com.app.smyy.App;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatUtils {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI api;

    /**
     * 注册到微信
     */
    public static void regToWx(Context context) {
        // Each call replaces the shared handle, so the context of the latest registration is the
        // one kept.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Registers first with the application context if App has not done so yet.
     */
    public static IWXAPI getWechatApi() {
        if (api == null) regToWx(App.getApp());
        return api;
    }

    public static boolean isWeiXinAppInstall() {
        return getWechatApi().isWXAppInstalled();
    }
}
