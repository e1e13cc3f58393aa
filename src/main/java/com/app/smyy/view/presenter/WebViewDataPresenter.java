/*
 * Fetches one agreement, chosen by AgreementId, and passes it to the web view activity, showing
 * the loading dialog until the request finishes.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.Agreement;
import com.app.smyy.bean.BaseData;
import com.app.smyy.enums.AgreementId;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.WebViewDataActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.SystemModel;

public class WebViewDataPresenter extends BasePresenter {

    private final WebViewDataActivity mView;

    private final SystemModel systemModel;

    public WebViewDataPresenter(WebViewDataActivity activity) {
        super(activity);
        mView = activity;
        systemModel = new SystemModel();
    }

    /**
     * 获取协议详情
     */
    public void selectAgreement(AgreementId agreementId) {
        // The dialog is closed in finish, whatever the outcome.
        mView.showDialog();
        systemModel.selectAgreement(agreementId, new JsonCallback<BaseData<Agreement>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<Agreement> data) {
                // The agreement is passed on as returned, which may be null; no failure callback
                // is added, so failures get only the base JsonCallback handling.
                mView.onGetAgreementSuccess(data.getData());
            }
        });
    }

}
