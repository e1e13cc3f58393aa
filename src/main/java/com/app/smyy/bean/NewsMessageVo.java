package com.app.smyy.bean;

/**
 * 互动消息. type: 1 评论了动态, 2 回复了评论, 3 赞了动态, 4 赞了评论. The read flag's JSON key is
 * "read".
 */
public class NewsMessageVo {
    private int id;
    private int newsId;
    private int type;
    private UserSimpleVo user;
    private String createTime;
    private String replyComment;
    private String newsContent;
    private String newsComment;
    private String newsFirstResUrl;
    private boolean read;

    public int getId() {
        return id;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getType() {
        return type;
    }

    public UserSimpleVo getUser() {
        return user;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsComment() {
        return newsComment;
    }

    public String getNewsFirstResUrl() {
        return newsFirstResUrl;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
