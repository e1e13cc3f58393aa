/*
 * Changes the user's phone number for UpdateTelephoneActivity. Codes are checked for both the
 * current and the new number. getCode sends a code to the stored mobile and getNewCode sends one
 * using the caller's params. Each success starts its own 60-second countdown, reported through
 * separate view callbacks. updateTelephone submits the change, posts a user-info refresh event and
 * closes the activity. timerCancel stops both countdowns.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.FCountDownTimer;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.UpdateTelephoneActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.UserModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UpdateTelephonePresenter extends BasePresenter {

    private final UpdateTelephoneActivity mView;
    private final UserModel userModel;
    private final FCountDownTimer countDownTimer;
    private final FCountDownTimer newCountDownTimer;

    public UpdateTelephonePresenter(UpdateTelephoneActivity view) {
        super(view);
        this.mView = view;
        this.userModel = new UserModel();
        // This timer is for the current number and reports through onTimerTick and onTimerFinish.
        countDownTimer = FCountDownTimer
                .getCountDownTimer()
                .setMillisInFuture(60 * 1000)
                .setCountDownInterval(1000)
                .setTickDelegate(pMillisUntilFinished -> {
                    // Integer division gives whole seconds, so 30,900 ms shows as 30.
                    mView.onTimerTick(pMillisUntilFinished / 1000L);
                })
                .setFinishDelegate(view::onTimerFinish);
        // This second timer is for the new number and uses the onNew callbacks, so the two
        // countdowns run independently.
        newCountDownTimer = FCountDownTimer
                .getCountDownTimer()
                .setMillisInFuture(60 * 1000)
                .setCountDownInterval(1000)
                .setTickDelegate(pMillisUntilFinished -> {
                    mView.onNewTimerTick(pMillisUntilFinished / 1000L);
                })
                .setFinishDelegate(view::onNewTimerFinish);
    }

    // 获取验证码
    public void getCode() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        // The current number is read from the stored user info rather than passed in.
        params.put("phone", UserUtils.getInstance().getUserinfo().getuMobile());
        userModel.sendVerifyCode(params, new JsonCallback<BaseData>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.onVerifyCodeSendSuccess();
                countDownTimer.start();
            }
        });

    }

    // 获取新号验证码
    public void getNewCode(Map<String, String> params) {
        mView.showDialog();
        userModel.sendVerifyCode(params, new JsonCallback<BaseData>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.onNewVerifyCodeSendSuccess();
                newCountDownTimer.start();
            }
        });

    }

    // 修改手机号
    public void updateTelephone(Map<String, Object> params) {
        mView.showDialog();
        userModel.updateTelephone(params, new JsonCallback<BaseData>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                // EVENT_REFRESH_USERINFO is posted so that other screens reload the user's profile
                // with the new number.
                mView.showToast("修改成功");
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
                mView.finish();
            }
        });
    }

    // 销毁定时器
    public void timerCancel() {
        // Both timers are cancelled, so neither keeps calling the view after it goes away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (newCountDownTimer != null) {
            newCountDownTimer.cancel();
        }
    }
}
