/*
 * Callback delivering the friend list to choose from.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.UserSimpleVoFans;

import java.util.List;

public interface IChooseFriendView {
    void onGetFriendListSuccess(List<UserSimpleVoFans> data);
}
