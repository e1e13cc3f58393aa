/*
 * Loads the help-center question list for HelpCenterActivity through SystemModel, with the loading
 * dialog open until the callback's finish hook runs.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Question;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.HelpCenterActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.SystemModel;

import java.util.List;

public class HelpCenterPresenter extends BasePresenter {
    private final HelpCenterActivity mView;

    private final SystemModel systemModel;

    public HelpCenterPresenter(HelpCenterActivity view) {
        super(view);
        mView = view;

        systemModel = new SystemModel();
    }

    /**
     * Takes no parameters. Success passes the response's list to the view. Failure, after the
     * default handling, passes null, so the view's single callback must cope with both a list and
     * null.
     */
    public void selectHelpCenter() {
        mView.showDialog();
        systemModel.selectHelpCenter(new JsonCallback<BaseData<List<Question>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Question>> response) {
                mView.onGetHelpCenterSuccess(response.getData());
            }

            @Override
            public void onFail(BaseData<List<Question>> response) {
                super.onFail(response);
                mView.onGetHelpCenterSuccess(null);
            }
        });
    }
}
