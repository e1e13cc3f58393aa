/*
 * Callback delivering the user's moments as a list.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.Moment;

import java.util.List;

public interface IMyMomentView {
    void onGetMomentListSuccess(List<Moment> data);
}
