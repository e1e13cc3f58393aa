/*
 * Fetches the service phone entry from the system dictionary and hands it to the About Us screen.
 * The loading dialog is shown before the request and hidden in finish, whatever the outcome.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.SystemDict;
import com.app.smyy.enums.DictType;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.AboutUsActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.SystemModel;

import java.util.List;

public class AboutUsPresenter extends BasePresenter {

    private final SystemModel systemModel;
    private final AboutUsActivity mView;

    public AboutUsPresenter(AboutUsActivity view) {
        super(view);
        this.mView = view;
        systemModel = new SystemModel();
    }

    public void selectServicePhone(){
        mView.showDialog();
        systemModel.selectSystemDict(DictType.servicePhone.getName(), new JsonCallback<BaseData<List<SystemDict>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<SystemDict>> data) {
                // Only the first dictionary entry is used; an empty or missing list leaves the
                // screen untouched, so no phone is shown rather than a placeholder.
                if (ListUtils.isListNotEmpty(data.getData())){
                    mView.onGetServicePhoneSuccess(data.getData().get(0));
                }
            }
        });
    }
}
