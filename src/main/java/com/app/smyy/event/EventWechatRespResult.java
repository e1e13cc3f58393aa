/*
 * Serializable message wrapping a single code string, set in the constructor, with no setter.
 */
package com.app.smyy.event;

import java.io.Serializable;

public class EventWechatRespResult implements Serializable {
    private String code;

    public EventWechatRespResult(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
