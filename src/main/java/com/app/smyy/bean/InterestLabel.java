package com.app.smyy.bean;

import java.io.Serializable;

/**
 * 兴趣标签
 */
public class InterestLabel implements Serializable {
    private int tId;
    private String tName;

    public int gettId() {
        return tId;
    }

    public String gettName() {
        return tName;
    }
}
