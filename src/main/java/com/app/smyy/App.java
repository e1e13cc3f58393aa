package com.app.smyy;

import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.app.smyy.utils.applacationUtils.MyUncaughtExceptionHandler;
import com.app.smyy.wxapi.WechatUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.lzy.okgo.OkGo;

import org.litepal.LitePal;

public class App extends Application {

    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(this));
        // The launcher reads the cached splash adverts before any agreement.
        LitePal.initialize(this);
    }

    /**
     * 初始化第三方插件. Called only once the user is logged in or has agreed to the privacy
     * agreement (WelcomeActivity).
     */
    public void initThirtyPlugins() {
        OkGo.getInstance().init(this);

        EMOptions options = new EMOptions();
        options.setAutoLogin(false);
        EMClient.getInstance().init(this, options);

        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);

        WechatUtils.regToWx(this);
    }
}
