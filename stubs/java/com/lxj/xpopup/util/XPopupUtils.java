package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Replacement for XPopup's XPopupUtils: the screen height in pixels.
 */
public class XPopupUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
