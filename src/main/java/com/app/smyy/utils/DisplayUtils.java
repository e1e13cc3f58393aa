/*
 * Converts dp to pixels with the application's display metrics, so the App instance must already
 * exist.
 */
package com.app.smyy.utils;

import android.util.DisplayMetrics;

import com.app.smyy.App;

public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics() {
        return App.getApp().getResources().getDisplayMetrics();
    }

    /**
     * dp转px, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        // Example: at density 3, 1.5 dp is 4.5, which rounds to 5 px.
        return Math.round(dp * getDisplayMetrics().density);
    }
}
