/*
 * Static app-wide values: a keyboard height threshold, a shared location with its place names, a
 * user QR link prefix and push service keys.
 */
package com.app.smyy.constant;

import com.amap.api.maps.model.LatLng;

public class Constant {
    public static final int keyBoardHeightThreshold = 200;
    /**
     * Like the three names below, this is not final, so any code may overwrite it; it is null
     * until first assigned.
     */
    public static LatLng latLng;
    public static String district, city, province;
    public static final String QRCODE_USER_START = "jiedan://com.jxwwyy/qrcode?type=user" +
            "&id=";

    public static final String OPPO_PUSH_APP_KEY = "YOUR_OPPO_PUSH_APP_KEY";
    public static final String OPPO_PUSH_APP_SECRET = "YOUR_OPPO_PUSH_APP_SECRET";
    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";// 小米推送
    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";// 小米推送
}
