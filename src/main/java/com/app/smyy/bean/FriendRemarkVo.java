package com.app.smyy.bean;

/**
 * 好友备注. id is the friend's user id.
 */
public class FriendRemarkVo {
    private int id;
    private String remark;

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }
}
