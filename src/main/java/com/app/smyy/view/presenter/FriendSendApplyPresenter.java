/*
 * Sends a friend application through FriendModel for FriendSendApplyActivity, with the loading
 * dialog shown for the length of the request.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.FriendSendApplyActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;

import java.util.Map;

public class FriendSendApplyPresenter extends BasePresenter {

    private final FriendSendApplyActivity mView;

    private final FriendModel friendModel;

    public FriendSendApplyPresenter(FriendSendApplyActivity view) {
        super(view);
        mView = view;

        friendModel = new FriendModel();
    }

    public void sendFriendApply(Map<String, Object> map) {
        mView.showDialog();
        friendModel.sendFriendApply(map, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            // Only success is handled here: a confirmation toast, then the activity closes itself.
            // Failures fall through to JsonCallback's default handling and leave the screen open.
            @Override
            public void onSuccess(BaseData response) {
                mView.showToast("好友申请发送成功");
                mView.finish();
            }
        });
    }
}
