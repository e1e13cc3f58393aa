/*
 * Runs a user search for the add-friend screen and passes the matches back to it. A loading dialog
 * covers the request and is hidden in finish.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.AddFriendActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;

import java.util.List;
import java.util.Map;

public class AddFriendPresenter extends BasePresenter {


    private final AddFriendActivity mView;
    private final FriendModel friendModel;

    public AddFriendPresenter(AddFriendActivity view) {
        super(view);
        this.mView = view;
        friendModel = new FriendModel();
    }

    /**
     * The params map is sent unchanged, so the caller picks the search fields.
     */
    public void searchUser(Map<String, String> params){
        mView.showDialog();
        friendModel.searchUser(params, new JsonCallback<BaseData<List<UserSimpleVo>>>(){
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<UserSimpleVo>> data) {
                mView.onGetSearchResultFriendSuccess(data.getData());
            }

            // A failed search still calls the success callback, with null, so the screen can clear
            // old results or show an empty state.
            @Override
            public void onFail(BaseData<List<UserSimpleVo>> data) {
                super.onFail(data);
                mView.onGetSearchResultFriendSuccess(null);
            }
        });
    }
}
