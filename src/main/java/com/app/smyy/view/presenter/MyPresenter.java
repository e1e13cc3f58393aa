/*
 * Backs the "me" tab with three requests: the customer service phone from the system dictionary,
 * the logged-in user's profile, and the latest app version. Each result goes to MyFragment. Every
 * request shows the view's dialog first and closes it in finish, so the dialog closes whether or
 * not data comes back. None of them overrides onFail, so a failure gets only the base callback's
 * handling and the fragment is not told.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.AppVersion;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.SystemDict;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.enums.DictType;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.MyFragment;
import com.app.smyy.view.model.SystemModel;
import com.app.smyy.view.model.UserModel;

import java.util.List;

/**
 * 主页-我
 */
public class MyPresenter extends BasePresenter {
    private final MyFragment mView;

    private final UserModel userModel;
    private final SystemModel systemModel;

    public MyPresenter(MyFragment view) {
        super(view);
        this.mView = view;

        userModel = new UserModel();
        systemModel = new SystemModel();
    }

    //获取客服电话
    public void selectServicePhone() {
        mView.showDialog();
        // The dictionary is queried by the name of DictType.servicePhone and can return several
        // entries, but only the first one is used.
        systemModel.selectSystemDict(DictType.servicePhone.getName(), new JsonCallback<BaseData<List<SystemDict>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<SystemDict>> data) {
                // If the list is empty or missing, the fragment gets no callback, but the dialog
                // still closes through finish.
                if (ListUtils.isListNotEmpty(data.getData())) {
                    mView.onGetServicePhoneSuccess(data.getData().get(0));
                }
            }
        });
    }

    //获取个人信息
    public void selectUserinfo() {
        mView.showDialog();
        // The profile fetched belongs to the logged-in user, using the id held by UserUtils.
        userModel.selectUserinfo(UserUtils.getInstance().getUserId(), new JsonCallback<BaseData<Userinfo>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<Userinfo> data) {
                mView.onGetUserinfoSuccess(data.getData());
            }
        });
    }

    //检查更新
    public void checkUpdate() {
        mView.showDialog();
        systemModel.checkUpdate(new JsonCallback<BaseData<AppVersion>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<AppVersion> data) {
                mView.onGetAppVersionSuccess(data.getData());
            }
        });
    }
}
