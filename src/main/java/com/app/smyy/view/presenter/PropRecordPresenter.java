/*
 * Loads the prop usage records for PropRecordActivity through PropModel. A loading dialog is shown
 * before the request and closed in the callback's finish hook.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.PropUseRecord;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.PropRecordActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.PropModel;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class PropRecordPresenter extends BasePresenter {

    private final PropRecordActivity mView;
    private final PropModel propModel;

    public PropRecordPresenter(PropRecordActivity mView) {
        super(mView);
        this.mView = mView;
        this.propModel = new PropModel();
    }

    /**
     * The params map goes to PropModel unchanged, and its keys are chosen by the caller.
     */
    public void selectPropUseRecord(Map<String, String> params) {
        mView.showDialog();
        propModel.selectPropUseRecord(params, new JsonCallback<BaseData<List<PropUseRecord>>>(){
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<PropUseRecord>> result) {
                mView.onGetPropUseRecordSuccess(result.getData());
            }

            // On a request error the default handling runs first and then the view gets null. One
            // view method therefore serves both outcomes and must accept a null list.
            @Override
            public void onError(Response<BaseData<List<PropUseRecord>>> response) {
                super.onError(response);
                mView.onGetPropUseRecordSuccess(null);
            }
        });
    }
}
