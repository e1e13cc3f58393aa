package com.app.smyy.bean;

/**
 * 协议内容, content is HTML.
 */
public class Agreement {
    private String content;

    public String getContent() {
        return content;
    }
}
