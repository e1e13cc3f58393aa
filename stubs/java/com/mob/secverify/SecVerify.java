package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

/**
 * Replacement for MobTech SecVerify (carrier one-tap login), a plain stand-in: there is no carrier
 * network here, so pre-verify and verify always fail (on the main thread) and the app falls back to
 * its SMS login. The settings do nothing.
 */
public class SecVerify {

    public static boolean isVerifySupport() {
        return true;
    }

    public static void setTimeOut(int timeout) {
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {
    }

    public static void preVerify(PreVerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(unavailable()));
    }

    /** pageCallback (page open/close events) is not used: no page is ever opened. */
    public static void verify(Object pageCallback, GetTokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(unavailable()));
    }

    public static void finishOAuthPage() {
    }

    private static VerifyException unavailable() {
        return new VerifyException(-1, "One-tap login is unavailable here: no carrier network");
    }
}
