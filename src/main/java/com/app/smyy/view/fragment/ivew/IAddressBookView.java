/*
 * Callbacks delivering the friend list and pending friend-request count to a screen.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.UserSimpleVoFans;

import java.util.List;

public interface IAddressBookView {

    void onGetFriendListSuccess(List<UserSimpleVoFans> friendList);

    void onGetFriendApplyNumberSuccess(int count);
}
