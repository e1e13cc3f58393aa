/*
 * Callback delivering friend applications as a list of FriendApply items.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.FriendApply;

import java.util.List;

public interface IFriendApplyView {
    void onGetFriendApplySuccess(List<FriendApply> data);
}
