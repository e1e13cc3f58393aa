/*
 * Callbacks for a personal page: friend relation and user info arrive separately.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.Userinfo;

public interface IPersonalMainPageView {
    void onGetFriendRelationSuccess(FriendRelation data);

    void onGetUserinfoSuccess(Userinfo data);
}
