/*
 * Holds the black, friend, watch and talk flags between two users as int fields with plain getters
 * and setters; the sample shows 0 and 1 values, and any flag missing from the data stays 0.
 */
package com.app.smyy.bean;

public class FriendRelation {

    /**
     * isBlack : 0
     * isFriend : 1
     * isWatch : 1
     */

    private int isBlack;
    private int isFriend;
    private int isWatch;
    private int isTalk;

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsWatch() {
        return isWatch;
    }

    public void setIsWatch(int isWatch) {
        this.isWatch = isWatch;
    }

    public int getIsTalk() {
        return isTalk;
    }

    public void setIsTalk(int isTalk) {
        this.isTalk = isTalk;
    }
}
