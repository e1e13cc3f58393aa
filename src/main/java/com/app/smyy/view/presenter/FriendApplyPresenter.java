/*
 * Loads the user's incoming friend applications and deletes one, driving FriendApplyActivity
 * through FriendModel requests. Both requests show the activity's loading dialog before sending
 * and close it in the callback's finish hook. Loaded results go straight back to the activity. A
 * deletion is announced on the EventBus instead of updating the view.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.FriendApply;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.FriendApplyActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FriendApplyPresenter extends BasePresenter {
    private final FriendApplyActivity mView;

    private final FriendModel friendModel;

    public FriendApplyPresenter(FriendApplyActivity view) {
        super(view);
        mView = view;

        friendModel = new FriendModel();
    }

    /**
     * The query map is passed to the model unchanged. On failure the base handler runs first and
     * then the view receives null, so onGetFriendApplySuccess must accept null as well as a list.
     */
    public void selectFriendApply(Map<String, String> queryMap) {
        mView.showDialog();
        friendModel.selectFriendApply(queryMap, new JsonCallback<BaseData<List<FriendApply>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<FriendApply>> response) {
                mView.onGetFriendApplySuccess(response.getData());
            }

            @Override
            public void onFail(BaseData<List<FriendApply>> response) {
                super.onFail(response);
                mView.onGetFriendApplySuccess(null);
            }
        });
    }

    /**
     * Sends the id in an Object-valued map. On success the view is not touched directly; only
     * EVENT_DELETE_FRIEND_APPLY is posted.
     */
    public void deleteFriendApply(int id) {
        mView.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        friendModel.deleteFriendApply(map, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData response) {
                EventBus.getDefault().post(EventName.EVENT_DELETE_FRIEND_APPLY);
            }
        });
    }
}
