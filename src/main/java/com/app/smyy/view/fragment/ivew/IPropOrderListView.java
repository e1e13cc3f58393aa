/*
 * Callback delivering a loaded list of prop records to the screen.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.PropRecord;

import java.util.List;

public interface IPropOrderListView {

    void onGetPropRecordSuccess(List<PropRecord> propRecordList);
}
