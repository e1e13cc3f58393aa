/*
 * Callback delivering the user's good collections as a list.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.GoodCollection;

import java.util.List;

public interface ICollectView {
    void onGetGoodCollectionSuccess(List<GoodCollection> data);
}
