/*
 * Has no form of its own: loadData starts the presenter's login check. On pre-verify success the
 * screen simply closes, and on failure it is replaced by LoginActivity.
 */
package com.app.smyy.view.activity;

import com.app.smyy.databinding.LoginCheckActivityBinding;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.LoginCheckPresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 备注:检查登录
 */
public class LoginCheckActivity extends BaseActivity<LoginCheckActivityBinding, LoginCheckPresenter> {
    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected LoginCheckPresenter getPresenter() {
        return new LoginCheckPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.loginVerify();
    }

    @Override
    public void onMobPreVerifySuccess() {
        finish();
    }

    @Override
    public void onMobPreVerifyFail() {
        // LoginActivity is started before finish, so the user lands on the manual login screen.
        startActivity(LoginActivity.class);
        finish();
    }
}
