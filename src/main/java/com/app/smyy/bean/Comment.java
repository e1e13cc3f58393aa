/*
 * Carries one comment or reply on a post, with its ids, text, time, like and reply counters and
 * two linked users, and has no logic: every accessor reads or writes one field. It implements
 * Serializable, so writing it with Java serialization also writes its two UserSimpleVo fields,
 * which therefore must be Serializable too or the write fails with NotSerializableException.
 */
package com.app.smyy.bean;

import java.io.Serializable;

/**
 * {
 * ntcContent : 回复--
 * createTime : 2018/12/18 21:17
 * likeCount :
 * isLike :
 * ntcId : 3
 * ntcUId : 169
 * ntcUIds:被回复人ID
 * ntcNId : 1
 * parentId : 2
 * userSimpleVo : {"uId":148,"uNickname":"Sample User","uHeadimg":"https://img.example/avatar/132","uNLogid":null}
 */
public class Comment implements Serializable {

    private int ntcId;
    private String ntcContent;
    private int parentId;
    private int ntcUIds;
    private int ntcNId;
    /**
     * createTime stays a raw string; nothing here parses it, so sorting or comparing by time must
     * parse it first.
     */
    private String createTime;
    private int ntcUId;
    /**
     * isLike is an int flag, not a boolean, and stays 0 when the data leaves it out.
     */
    private int isLike;
    private int likeCount;
    private UserSimpleVo userSimpleVo;
    /**
     * replyUser is a second UserSimpleVo beside userSimpleVo, so a reply can show both its writer
     * and the user it answers; it is null when never set.
     */
    private UserSimpleVo replyUser;
    private int replyCount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getNtcContent() {
        return ntcContent;
    }

    public void setNtcContent(String ntcContent) {
        this.ntcContent = ntcContent;
    }

    public int getNtcId() {
        return ntcId;
    }

    public void setNtcId(int ntcId) {
        this.ntcId = ntcId;
    }

    public int getNtcNId() {
        return ntcNId;
    }

    public void setNtcNId(int ntcNId) {
        this.ntcNId = ntcNId;
    }

    public int getNtcUId() {
        return ntcUId;
    }

    public void setNtcUId(int ntcUId) {
        this.ntcUId = ntcUId;
    }

    public int getNtcUIds() {
        return ntcUIds;
    }

    public void setNtcUIds(int ntcUIds) {
        this.ntcUIds = ntcUIds;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public UserSimpleVo getUserSimpleVo() {
        return userSimpleVo;
    }

    public void setUserSimpleVo(UserSimpleVo userSimpleVo) {
        this.userSimpleVo = userSimpleVo;
    }

    public UserSimpleVo getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserSimpleVo replyUser) {
        this.replyUser = replyUser;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
}
