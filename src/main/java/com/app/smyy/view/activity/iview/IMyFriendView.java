/*
 * Callback delivering the user's friend list as UserSimpleVoFans.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.UserSimpleVoFans;

import java.util.List;

public interface IMyFriendView {
    void onGetFriendListSuccess(List<UserSimpleVoFans> data);
}
