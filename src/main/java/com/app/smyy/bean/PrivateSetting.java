/*
 * Holds one user's privacy settings as read from a response's data object. All accessors are plain
 * except getSearchType, which passes the comma-separated searchType, for example "1,2,3", to
 * ListUtils.stringSplit2List on every call.
 */
package com.app.smyy.bean;

import com.app.smyy.utils.ListUtils;

import java.util.List;

/**
 * {"code":200,"data":{"isRecommend":1,"searchType":"1,2,3","talkType":0,"userId":1},"message":"success"}
 */
public class PrivateSetting {
    private int userId;
    private int isRecommend;
    private String searchType;
    private int talkType;

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }


    /**
     * There is no empty check here, unlike Moment.getResUrl, so a null or empty searchType goes
     * straight to the splitter.
     */
    public List<String> getSearchType() {
        return ListUtils.stringSplit2List(searchType, ",");
    }


    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public int getTalkType() {
        return talkType;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
