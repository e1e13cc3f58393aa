/*
 * Drives password reset: sending a verification code, running a 60-second countdown, and
 * submitting the new password. The timer is configured once in the constructor and started only
 * after a code is sent successfully. Each one-second tick reports whole seconds left to the view,
 * and when it ends the view's onTimerFinish is called. timerCancel stops it. A successful reset
 * shows a toast and closes the activity.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.FCountDownTimer;
import com.app.smyy.view.activity.ForgetPasswordActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.UserModel;

import java.util.Map;

public class ForgetPasswordPresenter extends BasePresenter {
    private final UserModel userModel;

    private final ForgetPasswordActivity mView;
    private final FCountDownTimer countDownTimer;//验证码倒计时
    public ForgetPasswordPresenter(ForgetPasswordActivity view) {
        super(view);
        mView = view;
        userModel = new UserModel();
        // The timer runs for 60000 ms in 1000 ms steps, so the view gets roughly one tick per
        // second until the finish delegate fires.
        countDownTimer = FCountDownTimer.getCountDownTimer()
                .setMillisInFuture(60 * 1000L)
                .setCountDownInterval(1000L)
                .setTickDelegate(pMillisUntilFinished -> {
                    // Integer division truncates, so for example 59500 ms left is shown as 59
                    // seconds.
                    mView.onTimerTick(pMillisUntilFinished / 1000L);
                })
                .setFinishDelegate(view::onTimerFinish);
    }

    /*获取验证码*/
    public void getCode(Map<String,String> params){
        mView.showDialog();
        userModel.sendVerifyCode(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.onVerifyCodeSendSuccess();
                // The countdown starts only after the server accepts the request, so a failed send
                // never starts it.
                countDownTimer.start();
            }
        });
    }

    /**
     * 结束倒计时
     * */
    public void  timerCancel(){
        // countDownTimer is final and set in the constructor, so this check only fails if
        // getCountDownTimer's chain produced null.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    public void resetPassword(Map<String,String> params){
        mView.showDialog();
        userModel.resetPassword(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("重置成功");
                // The activity closes itself after a successful reset; a failed reset only closes
                // the dialog in finish.
                mView.finish();
            }
        });
    }
}
