/*
 * Callbacks for the main screen: unread counts for conversations, friend and follow circles and
 * system messages, the friend application count, and the app version.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.AppVersion;

public interface IMainView {
    void onGetConversationUnreadCountSuccess(int data);

    void onGetFriendFollowCircleUnreadCountSuccess(int friendsCircleUnreadCount, int followCircleUnreadCount);

    void onGetSystemMessageUnreadSuccess(int data);

    void onGetFriendApplyCountSuccess(int data);

    void onGetAppVersionSuccess(AppVersion data);
}
