/*
 * Backs the fans screen: it loads users through FriendModel.selectFansUser with the activity's
 * parameters and lets the user follow one of them. The list request shows a loading dialog and
 * closes it in finish. It hands the list, or null on failure, to the activity. followUser shows no
 * dialog and never calls the view. On success it posts an EventFollowUser carrying the user id on
 * the default EventBus, so any subscribed screen can update its follow state.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.FansActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FansPresenter extends BasePresenter {
    private final FansActivity mView;
    private final FriendModel friendModel;

    public FansPresenter(FansActivity view) {
        super(view);
        mView = view;
        friendModel = new FriendModel();
    }

    /*获取粉丝列表*/
    public void selectFansUser(Map<String,String> params){
        mView.showDialog();
        friendModel.selectFansUser(params, new JsonCallback<BaseData<List<UserSimpleVoFans>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<UserSimpleVoFans>> data) {
                mView.onGetFansUserSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<UserSimpleVoFans>> data) {
                super.onFail(data);
                // Failure is reported through the success method as null after the base failure
                // handling, so the activity has one entry point for both outcomes.
                mView.onGetFansUserSuccess(null);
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
                // userId is captured by the callback, so the event names the user that was
                // actually followed.
                EventBus.getDefault().post(new EventFollowUser(userId));
            }
        });
    }
}
