/*
 * Switches the status bar icons between dark and light by setting or clearing the light-status-bar
 * flag on the window's decor view.
 */
package com.app.smyy.view.widget.navigation.util;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /**
     * @param dark true 深色图标（用于浅色状态栏），false 浅色图标
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags first so the other system UI flags stay as they are.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
