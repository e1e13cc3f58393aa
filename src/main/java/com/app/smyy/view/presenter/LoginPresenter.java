/*
 * Handles WeChat sign-in for LoginActivity. It launches WeChat authorization, exchanges an
 * authorization code through UserModel, stores the session in UserUtils and then calls the
 * chat-service login inherited from BasePresenter. The overridden onEmchatLoginSuccess completes
 * the flow by posting a login event and closing the screen.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.R;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.LoginInfo;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.TelephoneBindActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.UserModel;
import com.app.smyy.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter {
    private final LoginActivity mView;

    private final UserModel userModel;

    public LoginPresenter(LoginActivity view) {
        super(view);
        mView = view;

        userModel = new UserModel();
    }

    /**
     * Stops with a toast when WeChat is not installed. Otherwise it sends an auth request for the
     * snsapi_userinfo scope with state "1" through the shared WeChat API object.
     */
    public void awakenWechat() {
        if (!WechatUtils.isWeiXinAppInstall()) {
            mView.showToast("请安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "1";
        WechatUtils.getWechatApi().sendReq(req);
    }

    public void wechatLogin(String code) {
        mView.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        userModel.wechatLogin(map, new JsonCallback<BaseData<LoginInfo>>() {
            @Override
            public void onSuccess(BaseData<LoginInfo> response) {
                // The id, the token and the full login info are all stored before emchatLogin() is
                // called. The dialog is not dismissed on this path.
                UserUtils.getInstance().setUserId(response.getData().getuId());
                UserUtils.getInstance().setToken(response.getData().getuToken());
                UserUtils.getInstance().setUserinfo(response.getData());
                emchatLogin();
            }

            @Override
            public void onFail(BaseData<LoginInfo> response) {
                mView.dismiss();
                // Error code 10603 opens TelephoneBindActivity with the response data and closes
                // this screen. Any other failure falls back to the default handling.
                if (response.getCode() == 10603) {
                    TelephoneBindActivity.goIntent(mView, response.getData());
                    mView.finish();
                } else {
                    super.onFail(response);
                }
            }
        });
    }

    @Override
    public void onEmchatLoginSuccess() {
        mView.showToast(R.string.login_success);
        EventBus.getDefault().post(EventName.EVENT_LOGIN_SUCCESS);
        mView.finish();
    }
}
