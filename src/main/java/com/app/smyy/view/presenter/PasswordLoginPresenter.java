/*
 * Logs in with a password. On success it stores the returned id, token and login info in
 * UserUtils, then runs the inherited emchatLogin step. This class's onEmchatLoginSuccess shows a
 * toast, posts a login event and closes the screen. The dialog opens before the request, and this
 * callback closes it only on failure.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.R;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.LoginInfo;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.PasswordLoginActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.UserModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录
 */
public class PasswordLoginPresenter extends BasePresenter {
    private final PasswordLoginActivity mView;

    private final UserModel userModel;

    public PasswordLoginPresenter(PasswordLoginActivity view) {
        super(view);
        this.mView = view;

        userModel = new UserModel();
    }

    //登录
    public void passwordLogin(Map<String, String> params) {
        mView.showDialog();
        userModel.passwordLogin(params, new JsonCallback<BaseData<LoginInfo>>() {
            @Override
            public void onSuccess(BaseData<LoginInfo> data) {
                //保存数据
                UserUtils.getInstance().setUserId(data.getData().getuId());
                // The session is fully saved before emchatLogin starts, so that step already has
                // the user id, token and info.
                UserUtils.getInstance().setToken(data.getData().getuToken());
                UserUtils.getInstance().setUserinfo(data.getData());
                //登录环信
                emchatLogin();
            }

            @Override
            public void onFail(BaseData<LoginInfo> data) {
                // The dialog is dismissed before the base failure handling runs.
                mView.dismiss();
                super.onFail(data);
            }
        });
    }

    @Override
    public void onEmchatLoginSuccess() {
        mView.showToast(R.string.login_success);
        //推送信息
        EventBus.getDefault().post(EventName.EVENT_LOGIN_SUCCESS);
        mView.finish();
    }
}
