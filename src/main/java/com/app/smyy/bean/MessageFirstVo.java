package com.app.smyy.bean;

/**
 * 系统消息分类的最新一条. type: 1 关注, 2 系统通知, 3 道具, 4 账号, 5 互动 (newsMessageVo is
 * set for 5). count is the unread number.
 */
public class MessageFirstVo {
    private int type;
    private int count;
    private String content;
    private String createDate;
    private NewsMessageVo newsMessageVo;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public NewsMessageVo getNewsMessageVo() {
        return newsMessageVo;
    }
}
