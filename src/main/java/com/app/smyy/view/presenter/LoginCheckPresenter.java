/*
 * Binds LoginCheckActivity to BasePresenter and keeps a typed reference to it, adding no requests
 * of its own.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.view.activity.LoginCheckActivity;
import com.app.smyy.view.base.presenter.BasePresenter;

public class LoginCheckPresenter extends BasePresenter {
    private final LoginCheckActivity mView;

    public LoginCheckPresenter(LoginCheckActivity view) {
        super(view);
        mView = view;
    }
}
