/*
 * Stores consent flags only; nothing here reads them.
 */
package com.amap.api.maps;

import android.content.Context;

/**
 * Replacement for AMap's MapsInitializer: the privacy-consent flags (kept only).
 */
public class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
