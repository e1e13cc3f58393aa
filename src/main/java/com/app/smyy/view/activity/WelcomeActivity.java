/*
 * Routes app launch: if storage permissions are already granted, the presenter is asked to
 * download a splash image; otherwise the splash is skipped. isNeed2Splash receives that choice.
 * Logged-in users then get plugin setup and a chat login whose callback continues. Others must
 * first accept the agreement dialog. jumpPage finally opens SplashActivity or MainActivity and
 * finishes this screen.
 */
package com.app.smyy.view.activity;

import android.Manifest;

import com.app.smyy.App;
import com.app.smyy.databinding.WelcomeActivityBinding;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IWelcomeView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.PrivateAgreementDialog;
import com.app.smyy.view.presenter.WelcomePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.rxpermission.RxPermissions;

public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding, WelcomePresenter> implements IWelcomeView{

    private boolean isNeed2Splash; // 是否需要显示闪屏

    /**
     * loadData only checks these permissions; it never requests them here.
     */
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };

    @Override
    protected WelcomePresenter getPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    protected void loadData() {
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(perms)) {
            mPresenter.downloadSplashImage();
        } else {
            isNeed2Splash(false);
        }
    }

    @Override
    public void isNeed2Splash(boolean isNeed) {
        this.isNeed2Splash = isNeed;

        if (UserUtils.getInstance().isAppLogin()) {
            App.getApp().initThirtyPlugins();
            mPresenter.emchatLogin();
        } else {
            // Declining closes this screen without opening another page; plugins are initialised
            // only after acceptance.
            PrivateAgreementDialog.build(this, isAgree -> {
                if (isAgree) {
                    App.getApp().initThirtyPlugins();
                    jumpPage();
                } else {
                    finish();
                }
            });
        }
    }

    @Override
    public void onEmchatLoginCallback() {
        jumpPage();
    }

    private void jumpPage() {
        // Reads the flag stored by isNeed2Splash, which runs on every path that reaches here.
        if (isNeed2Splash) {
            startActivity(SplashActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        finish();
    }
}
