/*
 * Callback delivering prop usage records as a list.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.PropUseRecord;

import java.util.List;

public interface IPropRecordView {
    void onGetPropUseRecordSuccess(List<PropUseRecord> data);
}
