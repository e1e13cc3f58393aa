package com.app.smyy.bean;

/**
 * 道具使用/购买记录. type: 1 使用, 2 购买.
 */
public class PropUseRecord {
    private int type;
    private String uupPpName;
    private int number;
    private String createTime;

    public int getType() {
        return type;
    }

    public String getUupPpName() {
        return uupPpName;
    }

    public int getNumber() {
        return number;
    }

    public String getCreateTime() {
        return createTime;
    }
}
