/*
 * Callback delivering VIP records as a list.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.VipRecord;

import java.util.List;

public interface IVipRecordView {
    void onGetVipRecordSuccess(List<VipRecord> data);
}
