/*
 * Backs the following screen: it loads users through FriendModel.selectFollowingUser and lets the
 * user follow someone. The list request is wrapped in a loading dialog that finish closes. The
 * activity gets the list on success and null on failure. followUser shows no dialog and never
 * calls the view. On success it only posts an EventFollowUser with the user id on the default
 * EventBus, so any subscribed screen can react to the change.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.FollowingActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FollowingPresenter extends BasePresenter {
    private final FollowingActivity mView;
    private final FriendModel friendModel;

    public FollowingPresenter(FollowingActivity view) {
        super(view);
        mView = view;
        friendModel = new FriendModel();
    }

    public void selectFollowingUser(Map<String,String> params){
        mView.showDialog();
        friendModel.selectFollowingUser(params, new JsonCallback<BaseData<List<UserSimpleVo>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<UserSimpleVo>> data) {
                // The list is typed as UserSimpleVo, not the fans variant, and is passed on
                // unchanged.
                mView.onGetFollowingUserSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<UserSimpleVo>> data) {
                super.onFail(data);
                // Null after the base failure handling tells the activity the load did not produce
                // a list.
                mView.onGetFollowingUserSuccess(null);
            }
        });
    }

    /*关注用户*/
    public void followUser(int userId){
        Map<String,Object> params = new HashMap<>();
        params.put("id",userId);
        friendModel.followUser(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // userId is captured by the callback, so the event carries the id from this
                // request.
                EventBus.getDefault().post(new EventFollowUser(userId));
            }
        });
    }
}
