/*
 * Holds one user's unread counts as three plain int fields with getters and setters and no logic;
 * friend news and watch news are counted separately, and every field stays 0 when never set.
 */
package com.app.smyy.bean;

public class CircleUserUnread {

    /**
     * userId : 170
     * friendNewsCount : 3
     * watchNewsCount : 1
     */

    private int userId;
    private int friendNewsCount;
    private int watchNewsCount;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFriendNewsCount() {
        return friendNewsCount;
    }

    public void setFriendNewsCount(int friendNewsCount) {
        this.friendNewsCount = friendNewsCount;
    }

    public int getWatchNewsCount() {
        return watchNewsCount;
    }

    public void setWatchNewsCount(int watchNewsCount) {
        this.watchNewsCount = watchNewsCount;
    }
}
