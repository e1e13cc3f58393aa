/*
 * Callbacks for a user's chat home page: friend relation, user info and moment images as strings.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.Userinfo;

import java.util.List;

public interface IChatUserMainView {
    void onGetFriendRelationSuccess(FriendRelation data);

    void onGetUserinfoSuccess(Userinfo data);

    void onGetMomentImageListSuccess(List<String> data);
}
