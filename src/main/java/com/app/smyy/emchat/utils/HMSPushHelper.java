package com.app.smyy.emchat.utils;

import android.content.Context;

/**
 * 华为推送 token 帮助类
 * <p>
 * Plain stand-in: there is no push service here, so no token is fetched or uploaded.
 */
public class HMSPushHelper {

    private static final HMSPushHelper instance = new HMSPushHelper();

    public static HMSPushHelper getInstance() {
        return instance;
    }

    public void getHMSToken(Context context) {
    }
}
