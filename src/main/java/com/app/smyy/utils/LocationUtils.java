/*
 * Starts an AMap location client and hands each result to the caller's listener, turning a failed
 * result into null. In one-shot mode the client stops and frees itself after its first result.
 */
package com.app.smyy.utils;

import android.app.Activity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位. The listener gets the location, or null when locating failed.
 */
public class LocationUtils {

    /**
     * @param once 只定位一次
     */
    public static void initLocation(Activity activity, boolean once, AMapLocationListener listener) {
        // The application context keeps the client from holding on to the activity.
        AMapLocationClient client = new AMapLocationClient(activity.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(once);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // An error code of 0 marks a successful fix.
            listener.onLocationChanged(
                    location != null && location.getErrorCode() == 0 ? location : null);
            // Only a one-shot client is stopped and destroyed here; a continuous one keeps
            // reporting to the listener.
            if (once) {
                client.stopLocation();
                client.onDestroy();
            }
        });
        client.startLocation();
    }
}
