/*
 * Callbacks for a verification-code send and its countdown ticks and finish.
 */
package com.app.smyy.view.base.iview;

public interface ISendCodeView {
    void onVerifyCodeSendSuccess();

    void onTimerTick(long timer);

    void onTimerFinish();
}
