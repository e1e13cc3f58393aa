/*
 * Callback delivering a loaded list of VIP records to the screen.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.VipRecord;

import java.util.List;

public interface IVipOrderListView {

    void onGetVipRecordSuccess(List<VipRecord> vipRecordList);
}
