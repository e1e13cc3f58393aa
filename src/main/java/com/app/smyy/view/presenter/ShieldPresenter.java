/*
 * Lists blocked users for ShieldActivity and blocks a user. After the server confirms, it updates
 * local block state through UserUtils and then announces the change with an EventShieldUser on
 * EventBus.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.event.EventShieldUser;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ShieldActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShieldPresenter extends BasePresenter {

    private final ShieldActivity mView;
    private final FriendModel friendModel;

    public ShieldPresenter(ShieldActivity mView) {
        super(mView);
        this.mView = mView;
        this.friendModel = new FriendModel();
    }

    /**
     * On failure the default handling runs, and then the view's success method gets null, so it
     * must treat null as the failed case.
     */
    public void selectShieldUser(Map<String, String> params) {
        mView.showDialog();
        friendModel.selectShieldUser(params, new JsonCallback<BaseData<List<UserSimpleVo>>>(){
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<UserSimpleVo>> result) {
                mView.onGetShieldUserSuccess(result.getData());
            }

            @Override
            public void onFail(BaseData<List<UserSimpleVo>> result) {
                super.onFail(result);
                mView.onGetShieldUserSuccess(null);
            }
        });
    }

    /**
     * Sends the user id under "id". The block is recorded locally only after the server confirms
     * it; a failure changes nothing locally.
     */
    public void shieldUser(int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        friendModel.shieldUser(params, new JsonCallback<BaseData>(){
            @Override
            public void onSuccess(BaseData result) {
                // The local key puts "user-" before the id, so id 42 becomes "user-42". It is
                // updated before the event is posted, so subscribers that read UserUtils already
                // see the new state.
                UserUtils.getInstance().changeBlackUser("user-" + userId);
                EventBus.getDefault().post(new EventShieldUser(userId));
            }
        });
    }
}
