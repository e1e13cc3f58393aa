package com.mob.secverify.ui.component;

/** Replacement for SecVerify's CommonProgressDialog: the stand-in never shows one. */
public class CommonProgressDialog {

    public static void dismissProgressDialog() {
    }
}
