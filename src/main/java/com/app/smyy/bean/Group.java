/*
 * Describes one group as a Serializable bean with two ids, the int gId and the string gImId, plus
 * text, image, time and flag fields and a nested UserSimpleVo. Every accessor reads or writes one
 * field except getgType, which passes the stored int to GroupType.value, so setgType takes an int
 * while getgType returns the enum. Java serialization of a Group also writes its user, so that
 * type must be Serializable too.
 */
package com.app.smyy.bean;

import com.app.smyy.enums.GroupType;

import java.io.Serializable;

/**
 * {
 * avatar : string
 * count : 0
 * createTime : 2018-12-24T04:29:45.885Z
 * gId : 0
 * gImId : string
 * gMemo : string
 * gTitle : string
 * gType : 0
 * gUid : 0
 * isDeleted : string
 * updateTime : 2018-12-24T04:29:45.885Z
 * user : {"uAuthType":0,"uCompanyAuth":0,"uCompanyType":0,"uHeadimg":"string","uId":0,"uIsMember":"string","uNickname":"string","uSex":0}
 * }
 */
public class Group implements Serializable {
    private String avatar;
    private int count;
    private String createTime;
    private int gId;
    private String gImId;
    private String gMemo;
    private String gTitle;
    private int gType;
    private int gUid;
    /**
     * isDeleted is kept as a String, not an int flag, so any test against it has to compare text.
     */
    private String isDeleted;
    private String updateTime;
    private UserSimpleVo user;
    /**
     * isMute has no sample value; it is an int that stays 0 when never set.
     */
    private int isMute;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getgId() {
        return gId;
    }

    public void setgId(int gId) {
        this.gId = gId;
    }

    public String getgImId() {
        return gImId;
    }

    public void setgImId(String gImId) {
        this.gImId = gImId;
    }

    public String getgMemo() {
        return gMemo;
    }

    public void setgMemo(String gMemo) {
        this.gMemo = gMemo;
    }

    public String getgTitle() {
        return gTitle;
    }

    public void setgTitle(String gTitle) {
        this.gTitle = gTitle;
    }

    public GroupType getgType() {
        // Whatever an unlisted gType turns into is decided by GroupType.value; nothing here checks
        // the range first.
        return GroupType.value(gType);
    }

    public void setgType(int gType) {
        this.gType = gType;
    }

    public int getgUid() {
        return gUid;
    }

    public void setgUid(int gUid) {
        this.gUid = gUid;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public UserSimpleVo getUser() {
        return user;
    }

    public void setUser(UserSimpleVo user) {
        this.user = user;
    }
}
