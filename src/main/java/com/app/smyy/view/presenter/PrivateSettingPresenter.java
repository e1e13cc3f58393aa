/*
 * Loads the user's privacy settings into PrivateSettingActivity and deletes the account. Both
 * requests show the view's dialog first and close it in finish. Failures get only the base
 * callback's handling.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.PrivateSetting;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.PrivateSettingActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.UserModel;

import java.util.Map;

/**
 * 隐私设置
 */
public class PrivateSettingPresenter extends BasePresenter {
    private final PrivateSettingActivity mView;

    private final UserModel userModel;

    public PrivateSettingPresenter(PrivateSettingActivity view) {
        super(view);
        this.mView = view;

        userModel = new UserModel();
    }

    //查询隐私设置信息
    public void selectPrivateSettingInfo(Map<String, Object> params) {
        mView.showDialog();
        // The caller's query map is passed through unchanged, and the returned data goes straight
        // to the activity.
        userModel.selectPrivateSettingInfo(params, new JsonCallback<BaseData<PrivateSetting>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<PrivateSetting> data) {
                mView.onGetPrivateSettingInfoSuccess(data.getData());
            }
        });
    }

    //注销账户
    public void destroyAccount() {
        mView.showDialog();
        userModel.destroyAccount(new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                // After the account is deleted, the local session is logged out and MainActivity
                // is started. Only after that is AppManager's finishAllActivity called, so the
                // logout happens before any screen is opened or closed.
                mView.showToast("账号注销成功");
                //退出登录
                UserUtils.getInstance().logout();
                mView.startActivity(MainActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }
}
