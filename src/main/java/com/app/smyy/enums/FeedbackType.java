/*
 * Assigns each feedback target an integer code from 0 to 4, exposed by getValue, with no reverse
 * lookup here.
 */
package com.app.smyy.enums;

import java.io.Serializable;

public enum FeedbackType implements Serializable {
    FEEDBACK(0),//建议反馈
    USER(1),//用户
    TOPIC(2),//话题
    CHAT_ROOM(3),//聊天室
    MOMENT(4);//圈子

    private final int value;

    FeedbackType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
