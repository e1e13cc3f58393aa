/*
 * Acts on a single friend request: accepting it or marking it read. Both send the request id to
 * the friend model under a loading dialog that finish closes. Outcomes are broadcast as EventName
 * constants on the default EventBus so other screens can react. Accepting also shows a toast and
 * closes the activity. A failed accept shows the server message in a confirm dialog.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.activity.FriendApplyDetailActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.model.FriendModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FriendApplyDetailPresenter extends BasePresenter {
    private final FriendModel friendModel;

    private final FriendApplyDetailActivity mView;

    public FriendApplyDetailPresenter(FriendApplyDetailActivity view) {
        super(view);
        mView = view;
        friendModel = new FriendModel();
    }

    /*同意好友申请*/
    public void agreeFriendApply(int id){
        mView.showDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        friendModel.agreeFriendApply(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("操作成功");
                // The event is a plain EventName value and carries no id, so subscribers only
                // learn that some request was accepted.
                EventBus.getDefault().post(EventName.EVENT_AGREE_FRIEND_APPLY);
                // The screen closes only on success; a failed accept leaves it open so the request
                // can be retried.
                mView.finish();
            }

            @Override
            public void onFail(BaseData data) {
                super.onFail(data);
                // The confirm dialog appears only when the failure message has characters;
                // otherwise only the base failure handling runs.
                if (!StringUtils.isNoChars(data.getMessage())){
                    OperateConfirmDialog.build(mView,data.getMessage(),null,null,"我知道了",null);
                }
            }
        });
    }

    /*标记好友申请已读*/
    public void readFriendApply(int id){
        mView.showDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        friendModel.readFriendApply(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                // Marking read neither closes the screen nor calls the view; the posted event is
                // its only visible effect.
                EventBus.getDefault().post(EventName.EVENT_READ_FRIEND_APPLY);
            }
        });
    }
}
