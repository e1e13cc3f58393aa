/*
 * Callback delivering friend search results as a UserSimpleVo list.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.UserSimpleVo;

import java.util.List;

public interface IAddFriendView {
    void onGetSearchResultFriendSuccess(List<UserSimpleVo> data);
}
