package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.CircleUserUnread;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.CircleFragment;
import com.app.smyy.view.model.MomentModel;

public class CirclePresenter extends BasePresenter {

    private final MomentModel momentModel;

    private final CircleFragment mView;

    public CirclePresenter(CircleFragment view) {
        super(view);
        mView = view;
        momentModel = new MomentModel();
    }

    /**
     * Fetches the friend and followed-circle unread counts without a dialog. A null response or a
     * failed request reports 0 and 0, so the view always receives a pair.
     */
    public void selectCircleCount(){
        momentModel.setCircleUnreadCount(new JsonCallback<BaseData<CircleUserUnread>>() {
            @Override
            public void onSuccess(BaseData<CircleUserUnread> data) {
                if (data!= null){
                    // The friend news count goes first, then the watch news count.
                    mView.onGetFriendFollowCircleUnreadCountSuccess(data.getData().getFriendNewsCount(),data.getData().getWatchNewsCount());
                }else {
                    mView.onGetFriendFollowCircleUnreadCountSuccess(0,0);
                }
            }

            @Override
            public void onFail(BaseData<CircleUserUnread> data) {
                mView.onGetFriendFollowCircleUnreadCountSuccess(0,0);
            }
        });
    }

}
