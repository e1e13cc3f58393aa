/*
 * Callback delivering a loaded list of moments to the implementer.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.Moment;

import java.util.List;

public interface IPersonalMainMomentView {

    void onGetMomentListSuccess(List<Moment> momentList);
}
