/*
 * Fetches VIP order records with query parameters supplied by a fragment and hands the list to
 * that fragment. On a network error it reports null through the same method, so the fragment has a
 * single entry point for both outcomes.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.VipRecord;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.VipOrderListFragment;
import com.app.smyy.view.model.VipModel;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * 会员记录
 */
public class VipOrderListPresenter extends BasePresenter {

    private final VipOrderListFragment mView;

    private VipModel vipModel;

    public VipOrderListPresenter(VipOrderListFragment fragment) {
        super(fragment);
        mView = fragment;
        vipModel = new VipModel();
    }

    public void selectVipOrderList(Map<String, String> params) {
        // No dialog is opened here; finish only closes one the fragment may have opened.
        vipModel.selectVipRecord(params, new JsonCallback<BaseData<List<VipRecord>>>() {

            @Override
            public void finish() {
                // super.finish is not called here, unlike in some sibling presenters.
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<VipRecord>> data) {
                mView.onGetVipRecordSuccess(data.getData());
            }

            @Override
            public void onError(Response<BaseData<List<VipRecord>>> response) {
                super.onError(response);
                // Runs after the base error handling, so null reaches the fragment only once the
                // default error response has run.
                mView.onGetVipRecordSuccess(null);
            }
        });
    }
}
