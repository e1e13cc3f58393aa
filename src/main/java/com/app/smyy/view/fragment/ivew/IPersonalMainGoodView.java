/*
 * Callback delivering a list of moments to the implementing screen.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.Moment;

import java.util.List;

public interface IPersonalMainGoodView {

    void onGetGoodListSuccess(List<Moment> momentList);
}
