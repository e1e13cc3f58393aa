package com.hyphenate.chat;

/** Replacement for the Easemob IM SDK's EMOptions: the client's settings (the app logs in itself at every start). */
public class EMOptions {

    private boolean autoLogin = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
