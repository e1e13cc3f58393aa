/*
 * Collects a duration, a tick interval and two optional callbacks, then runs them on an
 * android.os.CountDownTimer built in start. The callbacks are read from the fields at each tick
 * and at the finish, while duration and interval are read only when start builds the timer. At
 * most one timer is active per instance, because start cancels the previous one first.
 */
package com.app.smyy.utils;

import android.os.CountDownTimer;

/**
 * 倒计时: a chainable setup around android.os.CountDownTimer. start() begins a fresh countdown
 * with the current settings, cancelling one still running.
 */
public class FCountDownTimer {

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    /**
     * Changing these while a countdown runs only affects the next start().
     */
    private long millisInFuture;
    private long countDownInterval;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private CountDownTimer timer;

    /**
     * Returns a new instance on each call; nothing is shared between callers.
     */
    public static FCountDownTimer getCountDownTimer() {
        return new FCountDownTimer();
    }

    public FCountDownTimer setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public FCountDownTimer setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public FCountDownTimer setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public FCountDownTimer setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public void start() {
        // Without this, a restarted countdown would leave the old timer running, and both would
        // call the delegates.
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tickDelegate != null) tickDelegate.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) finishDelegate.onFinish();
            }
        };
        // CountDownTimer posts onTick and onFinish to the Looper of the thread that created it.
        timer.start();
    }

    public void cancel() {
        // A no-op before the first start; the finished or cancelled timer stays referenced until
        // the next start replaces it.
        if (timer != null) timer.cancel();
    }
}
