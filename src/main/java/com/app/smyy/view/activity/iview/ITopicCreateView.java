/*
 * Callback delivering the chosen avatar as a string for topic creation.
 */
package com.app.smyy.view.activity.iview;

public interface ITopicCreateView {
    void onGetAvatarPathSuccess(String data);
}
