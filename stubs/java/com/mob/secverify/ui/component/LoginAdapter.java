package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Replacement for SecVerify's LoginAdapter, the customisation hook of the one-tap login page. The
 * stand-in never opens that page, so the views stay unset.
 */
public abstract class LoginAdapter {

    protected Activity activity;
    protected ViewGroup containerView;
    protected ViewGroup bodyView;
    protected RelativeLayout titlelayout;
    protected CheckBox agreementCheckbox;
    protected Button loginBtn;
    protected TextView securityPhoneText;

    public void onCreate() {
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public ViewGroup getBodyView() {
        return bodyView;
    }

    public RelativeLayout getTitlelayout() {
        return titlelayout;
    }

    public CheckBox getAgreementCheckbox() {
        return agreementCheckbox;
    }

    public Button getLoginBtn() {
        return loginBtn;
    }

    public TextView getSecurityPhoneText() {
        return securityPhoneText;
    }
}
