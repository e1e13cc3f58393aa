/*
 * Callback delivering unread counts for friend and follow circles.
 */
package com.app.smyy.view.fragment.ivew;

public interface ICircleView {

    void onGetFriendFollowCircleUnreadCountSuccess(int friendCircleUnreadCount, int followCircleUnreadCount);
}
