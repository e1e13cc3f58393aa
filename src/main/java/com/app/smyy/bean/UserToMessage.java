package com.app.smyy.bean;

/**
 * 系统通知. utmStatus: 1 未读, 2 已读.
 */
public class UserToMessage {
    private int utmId;
    private int type;
    private int childType;
    private String utmContent;
    private String createTime;
    private int utmStatus;

    public int getUtmId() {
        return utmId;
    }

    public int getType() {
        return type;
    }

    public int getChildType() {
        return childType;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUtmStatus() {
        return utmStatus;
    }

    public void setUtmStatus(int utmStatus) {
        this.utmStatus = utmStatus;
    }
}
