/*
 * Runs phone verification-code login and phone binding for TelephoneCodeActivity. getCode asks
 * UserModel to send a code and, on success, starts a 60-second countdown whose ticks and end are
 * reported to the view. verifyCodeLogin and bindTelephone both store the returned LoginInfo in
 * UserUtils and then call the inherited emchatLogin. onEmchatLoginSuccess then shows a toast,
 * posts the login event and closes the activity. The view calls timerCancel to stop the countdown.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.R;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.LoginInfo;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.FCountDownTimer;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.TelephoneCodeActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.UserModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TelephoneCodePresenter extends BasePresenter {

    private final TelephoneCodeActivity mView;
    private final UserModel userModel;
    private final FCountDownTimer countDownTimer;

    public TelephoneCodePresenter(TelephoneCodeActivity view) {
        super(view);
        this.mView = view;
        this.userModel = new UserModel();
        // The timer runs 60,000 ms and ticks every 1,000 ms.
        countDownTimer = FCountDownTimer
                .getCountDownTimer()
                .setMillisInFuture(60 * 1000)
                .setCountDownInterval(1000)
                .setTickDelegate(pMillisUntilFinished -> {
                    // Milliseconds are turned into whole seconds by integer division, so 59,500 ms
                    // shows as 59.
                    mView.onTimerTick(pMillisUntilFinished / 1000L);
                })
                .setFinishDelegate(view::onTimerFinish);
    }

    // 获取验证码
    public void getCode(String telephone) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", telephone);
        userModel.sendVerifyCode(params, new JsonCallback<BaseData>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.onVerifyCodeSendSuccess();
                // The countdown starts only after the server accepts the send request.
                countDownTimer.start();
            }
        });

    }

    // 销毁定时器
    public void timerCancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // 验证码登录
    public void verifyCodeLogin(String phone, String code) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // There is no finish() override, so on success the dialog stays open through emchatLogin.
        // Only onFail dismisses it here.
        userModel.verifyCodeLogin(params, new JsonCallback<BaseData<LoginInfo>>() {

            @Override
            public void onSuccess(BaseData<LoginInfo> data) {
                // The user id, token and full user info are stored before emchatLogin runs.
                UserUtils.getInstance().setUserId(data.getData().getuId());
                UserUtils.getInstance().setToken(data.getData().getuToken());
                UserUtils.getInstance().setUserinfo(data.getData());
                emchatLogin();
            }

            @Override
            public void onFail(BaseData<LoginInfo> data) {
                mView.dismiss();
                super.onFail(data);
            }
        });
    }

    /**
     * Binds a phone number to a third-party login. The avatar, nickname, openId and unionId are
     * copied from the given LoginInfo into the request along with the phone and code.
     */
    public void bindTelephone(String telephone, String code, LoginInfo loginInfo) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("avatar", loginInfo.getuHeadimg());
        params.put("code", code);
        params.put("nickName", loginInfo.getuNickname());
        params.put("openId", loginInfo.getuOpenid());
        params.put("phone", telephone);
        params.put("unionId", loginInfo.getuUninid());
        userModel.bindTelephone(params, new JsonCallback<BaseData<LoginInfo>>() {

            @Override
            public void onSuccess(BaseData<LoginInfo> data) {
                // A successful bind is treated as a login: the same session fields are stored and
                // the same emchatLogin follows.
                UserUtils.getInstance().setUserId(data.getData().getuId());
                UserUtils.getInstance().setToken(data.getData().getuToken());
                UserUtils.getInstance().setUserinfo(data.getData());
                emchatLogin();
            }

            @Override
            public void onFail(BaseData<LoginInfo> data) {
                mView.dismiss();
                super.onFail(data);
            }
        });
    }

    /**
     * Overrides the BasePresenter hook: shows a success toast, posts EVENT_LOGIN_SUCCESS on
     * EventBus, then finishes the activity.
     */
    @Override
    public void onEmchatLoginSuccess() {
        mView.showToast(R.string.login_success);
        EventBus.getDefault().post(EventName.EVENT_LOGIN_SUCCESS);
        mView.finish();
    }
}
