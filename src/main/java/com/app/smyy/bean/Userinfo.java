/*
 * Extends LoginInfo with an address, a tagList and counts for friends, watches, fans, news and
 * blackCount. The verification fields read by getVerifyType are inherited from LoginInfo. The
 * method applies the same rule as UserSimpleVo.getVerifyType, so if the rule changes, both classes
 * must change together.
 */
package com.app.smyy.bean;

import com.app.smyy.enums.RealNameIdentity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class Userinfo extends LoginInfo implements Serializable {

    private String address;
    private int friendCount;
    private int watchCount;
    private int fansCount;
    private int newsCount;
    private int blackCount;
    /**
     * Stays null until setTagList is called. getTagList hands back the stored list itself, so a
     * caller that changes that list changes this object.
     */
    private List<Interest> tagList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public int getBlackCount() {
        return blackCount;
    }

    public void setBlackCount(int blackCount) {
        this.blackCount = blackCount;
    }

    public List<Interest> getTagList() {
        return tagList;
    }

    public void setTagList(List<Interest> tagList) {
        this.tagList = tagList;
    }

    /**
     * One tag linked to a user, holding uttUId, uttTId and uttTName as stored. It is Serializable
     * so that a Userinfo holding a tagList can still be serialized.
     */
    public static class Interest implements Serializable {

        private int uttUId;
        private int uttTId;
        private String uttTName;

        public int getUttTId() {
            return uttTId;
        }

        public void setUttTId(int uttTId) {
            this.uttTId = uttTId;
        }

        public String getUttTName() {
            return uttTName;
        }

        public void setUttTName(String uttTName) {
            this.uttTName = uttTName;
        }

        public int getUttUId() {
            return uttUId;
        }

        public void setUttUId(int uttUId) {
            this.uttUId = uttUId;
        }
    }


    /**
     * Example: uAuthType 0, uCompanyAuth 3 and uCompanyType 2 give BUSINESS; uCompanyType 3 with
     * the same auth gives UNKNOWN. getuAuthType, getuCompanyAuth and getuCompanyType come from
     * LoginInfo.
     */
    public RealNameIdentity getVerifyType() {
        if (getuAuthType() == 3) {
            return RealNameIdentity.PERSONAL;
        } else if (getuCompanyAuth() == 3) {
            if (getuCompanyType()==1)
            return RealNameIdentity.ENTERPRISE;
            else if (getuCompanyType()==2)
            return RealNameIdentity.BUSINESS;
            else return RealNameIdentity.UNKNOWN;

        } else {
            return RealNameIdentity.UNKNOWN;
        }
    }



}
