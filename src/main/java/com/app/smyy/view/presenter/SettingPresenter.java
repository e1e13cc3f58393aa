/*
 * Handles account settings for SettingActivity: starting WeChat authorization, binding and
 * unbinding WeChat, and logging out. Binding and unbinding both post EVENT_REFRESH_USERINFO on
 * EventBus so subscribers reload the user, then notify the view. Logout clears the local session
 * only after the server call succeeds.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.SettingActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.UserModel;
import com.app.smyy.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingPresenter extends BasePresenter {

    private final SettingActivity mView;
    private final UserModel userModel;

    public SettingPresenter(SettingActivity mView) {
        super(mView);
        this.mView = mView;
        this.userModel = new UserModel();
    }

    /**
     * Sends a SendAuth request and returns without waiting. The authorization result does not come
     * back through this method, and bindWechat takes a code as its input.
     */
    public void awakenWechat() {
        // If the WeChat app is not installed, a toast is shown and no request is sent.
        if (!WechatUtils.isWeiXinAppInstall()) {
            mView.showToast("请安装微信客户端");
            return;
        }
        // 唤起微信
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks WeChat for user info, and the state value is returned by WeChat with the
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "1";
        WechatUtils.getWechatApi().sendReq(req);
    }

    /**
     * On failure only the dialog is closed. The event and the view callback run only on success.
     */
    public void unbindWechat() {
        mView.showDialog();
        userModel.unbindWechat(new JsonCallback<BaseData>(){
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData result) {
                mView.showToast("解绑成功");
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
                mView.onUnbindWechatSuccess();
            }
        });
    }

    /**
     * The code goes to the server under "code". A failed bind only closes the dialog, so the view
     * stays in its unbound state.
     */
    public void bindWechat(String code) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        userModel.bindWechat(params, new JsonCallback<BaseData>(){
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData result) {
                mView.showToast("绑定成功");
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
                mView.onBindWechatSuccess();
            }
        });
    }

    /**
     * On success the local session is cleared through UserUtils and the activity is finished. A
     * failed server logout only closes the dialog, leaving the user signed in and the screen open.
     */
    public void logout() {
        mView.showDialog();
        userModel.logout(new JsonCallback<BaseData>(){
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData result) {
                UserUtils.getInstance().logout();
                mView.finish();
            }
        });
    }
}
