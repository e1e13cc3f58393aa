/*
 * Adds a second code-sending cycle, with send success, countdown tick and finish, on top of
 * ISendCodeView.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.view.base.iview.ISendCodeView;

public interface IUpdateTelephoneView extends ISendCodeView {
    void onNewVerifyCodeSendSuccess();

    void onNewTimerTick(long millisUntilFinished);

    void onNewTimerFinish();
}
