/*
 * Loads feedback records through SystemModel.selectFeedbackList with the activity's parameters and
 * passes them to the feedback record activity. A loading dialog wraps the request and is closed in
 * finish. On failure, null is sent through the same success method after the base failure
 * handling.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.FeedbackInfo;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.FeedbackRecordActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.SystemModel;

import java.util.List;
import java.util.Map;

public class FeedbackRecordPresenter extends BasePresenter {
    private final SystemModel systemModel;

    private final FeedbackRecordActivity mView;

    public FeedbackRecordPresenter(FeedbackRecordActivity view) {
        super(view);
        mView = view;
        systemModel = new SystemModel();
    }

    public void selectFeedbackList(Map<String,String> params){
        mView.showDialog();
        systemModel.selectFeedbackList(params, new JsonCallback<BaseData<List<FeedbackInfo>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<FeedbackInfo>> data) {
                // The response data is forwarded unchanged, with no filtering or sorting.
                mView.onGetFeedbackRecordSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<FeedbackInfo>> data) {
                super.onFail(data);
                // Sending null here lets the activity use one method for both loaded and failed
                // results.
                mView.onGetFeedbackRecordSuccess(null);
            }
        });
    }

}
