/*
 * Callback delivering one page of moments and whether another page follows.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.Moment;

import java.util.List;

public interface IMomentListView {

    void onGetMomentListSuccess(List<Moment> momentList, boolean hasNextPage);
}
