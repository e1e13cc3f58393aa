/*
 * Loads the VIP record list for an activity with caller-supplied query parameters, showing the
 * loading dialog until the request finishes. On a network error, null is passed to the same
 * success callback, so the activity handles both outcomes in one place.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.VipRecord;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.VipRecordActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.VipModel;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * 会员记录
 */
public class VipRecordPresenter extends BasePresenter {

    private final VipRecordActivity mView;

    private final VipModel vipModel;

    public VipRecordPresenter(VipRecordActivity activity) {
        super(activity);
        mView = activity;
        vipModel = new VipModel();
    }

    public void selectVipRecord(Map<String, String> params) {
        // Unlike the fragment presenter, this one opens the dialog itself before the request.
        mView.showDialog();
        vipModel.selectVipRecord(params, new JsonCallback<BaseData<List<VipRecord>>>() {

            @Override
            public void finish() {
                // Closes the dialog without calling super.finish.
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<VipRecord>> data) {
                mView.onGetVipRecordSuccess(data.getData());
            }

            @Override
            public void onError(Response<BaseData<List<VipRecord>>> response) {
                super.onError(response);
                // null follows the base error handling, so the activity sees no list, not a stale
                // one.
                mView.onGetVipRecordSuccess(null);
            }
        });
    }
}
