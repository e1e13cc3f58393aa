package com.app.smyy.bean;

import java.io.Serializable;

/**
 * 好友申请. fStatus: 1 待处理, 2 已添加, -1 已拒绝, -2 已过期; isRead 1 means read.
 */
public class FriendApply implements Serializable {
    private int id;
    private UserSimpleVo user;
    private String memo;
    private String createTime;
    private int isRead;
    private int fStatus;

    public int getId() {
        return id;
    }

    public UserSimpleVo getUser() {
        return user;
    }

    public String getMemo() {
        return memo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getfStatus() {
        return fStatus;
    }
}
