/*
 * Loads the interest labels from the system model and passes them to the interest-choosing
 * activity, with a loading dialog that the finish hook closes. Only success is overridden, so a
 * failed request is left to JsonCallback's default handling and the view receives no list call.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.InterestLabel;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.ChooseInterestActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.SystemModel;

import java.util.List;

public class ChooseInterestPresenter extends BasePresenter {
    private final SystemModel systemModel;

    private final ChooseInterestActivity mView;

    public ChooseInterestPresenter(ChooseInterestActivity view) {
        super(view);
        mView = view;
        systemModel = new SystemModel();
    }

    /*获取兴趣标签*/
    public void selectInterestLabel(){
        mView.showDialog();
        systemModel.selectInterestLabel(new JsonCallback<BaseData<List<InterestLabel>>>() {
            @Override
            public void finish() {
                // The base finish logic runs before the dialog is dismissed.
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<InterestLabel>> data) {
                mView.onGetInterestLabelSuccess(data.getData());
            }
        });
    }
}
