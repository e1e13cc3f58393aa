/*
 * Loads prop order records for PropOrderListFragment through PropModel. Records go to the
 * fragment, and finish calls dismiss on the view when the request ends. A transport error reported
 * through OkGo's onError reaches the fragment as a null list after the base handling.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.PropRecord;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.PropOrderListFragment;
import com.app.smyy.view.model.PropModel;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class PropOrderListPresenter extends BasePresenter {
    private final PropOrderListFragment mView;

    private final PropModel propModel;

    public PropOrderListPresenter(PropOrderListFragment view) {
        super(view);
        this.mView = view;

        propModel = new PropModel();
    }

    //获取道具记录
    public void selectPropOrderList(Map<String, String> params) {
        propModel.selectPropOrderList(params, new JsonCallback<BaseData<List<PropRecord>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<PropRecord>> data) {
                mView.onGetPropRecordSuccess(data.getData());
            }

            @Override
            public void onError(Response<BaseData<List<PropRecord>>> response) {
                super.onError(response);
                // Null is passed to the same fragment method as success, so the fragment must
                // accept null as the failed case.
                mView.onGetPropRecordSuccess(null);
            }
        });
    }
}
