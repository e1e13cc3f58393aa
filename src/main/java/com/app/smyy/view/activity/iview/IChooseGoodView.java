/*
 * Callback delivering a list of Moment items to choose from.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.Moment;

import java.util.List;

public interface IChooseGoodView {
    void onGetGoodListSuccess(List<Moment> data);
}
