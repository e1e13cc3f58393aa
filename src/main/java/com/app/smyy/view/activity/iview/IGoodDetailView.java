/*
 * Callbacks for a good detail page: friend relation, the good as a Moment, and another Moment
 * list.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.Moment;

import java.util.List;

public interface IGoodDetailView {
    void onGetFriendRelationSuccess(FriendRelation data);

    void onGetGoodDetailSuccess(Moment data);

    void onGetGoodListSuccess(List<Moment> data);
}
