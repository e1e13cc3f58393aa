/*
 * Callback delivering the users matched by a member search.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.UserSimpleVoFans;

import java.util.List;

public interface ISearchResultMemberView {

    void onGetSearchResultFriendSuccess(List<UserSimpleVoFans> friendList);
}
