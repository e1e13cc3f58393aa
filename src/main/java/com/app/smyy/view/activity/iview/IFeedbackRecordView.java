/*
 * Callback delivering past feedback entries as FeedbackInfo items.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.FeedbackInfo;

import java.util.List;

public interface IFeedbackRecordView {
    void onGetFeedbackRecordSuccess(List<FeedbackInfo> data);
}
