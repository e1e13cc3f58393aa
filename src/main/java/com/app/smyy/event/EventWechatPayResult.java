package com.app.smyy.event;

/**
 * The outcome of a WeChat payment, posted by the pay callback.
 */
public class EventWechatPayResult {
    private final boolean success;

    public EventWechatPayResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
