/*
 * Fetches a list of moments for the choose-good screen through MomentModel.selectMomentList, using
 * whatever parameters the activity passes. A loading dialog is shown before the call and closed in
 * finish. On success the response data goes straight to the view. On failure the view gets null.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Moment;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.ChooseGoodActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.MomentModel;

import java.util.List;
import java.util.Map;

public class ChooseGoodresenter extends BasePresenter {
    private final MomentModel momentModel;

    private final ChooseGoodActivity mView;

    public ChooseGoodresenter(ChooseGoodActivity view) {
        super(view);
        mView = view;
        momentModel = new MomentModel();
    }

    public void selectMyGood(Map<String, String> params){
        mView.showDialog();
        momentModel.selectMomentList(params, new JsonCallback<BaseData<List<Moment>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Moment>> data) {
                mView.onGetGoodListSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<Moment>> data) {
                // The base failure handling runs first, then null goes through the same success
                // method, so the view treats a failure like an empty result.
                super.onFail(data);
                mView.onGetGoodListSuccess(null);
            }
        });
    }

}
