/*
 * Gathers the badge counts and app-level data that MainActivity needs. The three network count
 * lookups and the local conversation count can run as a chain. Each select method with isContinue
 * true reports its count to the view and then starts the next, in this order: circle news, system
 * messages, friend applications, conversations. A failure reported through onFail sends zero and
 * still passes control on. checkUpdate and selectUserinfo stand apart; selectUserinfo refreshes
 * the stored user info without touching the view.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.AppVersion;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.CircleUserUnread;
import com.app.smyy.bean.MessageFirstVo;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.emchat.utils.ConversationUtils;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;
import com.app.smyy.view.model.MomentModel;
import com.app.smyy.view.model.SystemModel;
import com.app.smyy.view.model.UserModel;

import java.util.List;

public class MainPresenter extends BasePresenter {

    private final MainActivity mView;

    private final MomentModel momentModel;
    private final SystemModel systemModel;
    private final FriendModel friendModel;
    private final UserModel userModel;

    public MainPresenter(MainActivity view) {
        super(view);
        mView = view;

        momentModel = new MomentModel();
        systemModel = new SystemModel();
        friendModel = new FriendModel();
        userModel = new UserModel();
    }

    /**
     * Shows the loading dialog while the version check runs; only success reaches the view.
     */
    public void checkUpdate() {
        mView.showDialog();
        systemModel.checkUpdate(new JsonCallback<BaseData<AppVersion>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<AppVersion> response) {
                mView.onGetAppVersionSuccess(response.getData());
            }
        });
    }

    /**
     * With null data both counts stay 0. For example, 3 friend news items and 5 watch news items
     * report (3, 5); the follow count comes from getWatchNewsCount().
     */
    public void selectCircleCount(boolean isContinue) {
        momentModel.setCircleUnreadCount(new JsonCallback<BaseData<CircleUserUnread>>() {
            @Override
            public void onSuccess(BaseData<CircleUserUnread> response) {
                setCircleUnreadCount(response.getData());
            }

            @Override
            public void onFail(BaseData<CircleUserUnread> response) {
                super.onFail(response);
                setCircleUnreadCount(null);
            }

            private void setCircleUnreadCount(CircleUserUnread data) {
                int friendCount = 0;
                int followCount = 0;
                if (data != null) {
                    friendCount = data.getFriendNewsCount();
                    followCount = data.getWatchNewsCount();
                }
                mView.onGetFriendFollowCircleUnreadCountSuccess(friendCount, followCount);
                // isContinue is captured from the outer call, so only a chain started with true
                // moves on to the system-message step.
                if (isContinue) {
                    selectSystemUnreadCount(true);
                }
            }
        });
    }

    /**
     * Sums getCount() over every first-message entry. For example, counts 2, 0 and 5 report 7, and
     * a null or empty list reports 0.
     */
    public void selectSystemUnreadCount(boolean isContinue) {
        systemModel.selectSystemFirstMessage(new JsonCallback<BaseData<List<MessageFirstVo>>>() {
            @Override
            public void onSuccess(BaseData<List<MessageFirstVo>> response) {
                setSystemFirstMessage(response.getData());
            }

            @Override
            public void onFail(BaseData<List<MessageFirstVo>> response) {
                super.onFail(response);
                setSystemFirstMessage(null);
            }

            private void setSystemFirstMessage(List<MessageFirstVo> list) {
                int count = 0;
                if (ListUtils.isListNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        MessageFirstVo messageFirstVo = list.get(i);
                        count += messageFirstVo.getCount();
                    }
                }
                mView.onGetSystemMessageUnreadSuccess(count);
                if (isContinue) {
                    selectFriendApplyNumber(true);
                }
            }
        });
    }

    /**
     * A failure reports 0. On success the response's Integer is unboxed into the int parameter of
     * setFriendApplyNumber.
     */
    public void selectFriendApplyNumber(boolean isContinue) {
        friendModel.selectFriendApplyNumber(new JsonCallback<BaseData<Integer>>() {
            @Override
            public void onSuccess(BaseData<Integer> response) {
                setFriendApplyNumber(response.getData());
            }

            @Override
            public void onFail(BaseData<Integer> response) {
                super.onFail(response);
                setFriendApplyNumber(0);
            }

            private void setFriendApplyNumber(int count) {
                mView.onGetFriendApplyCountSuccess(count);
                if (isContinue) {
                    selectConversationUnreadCount();
                }
            }
        });
    }

    /**
     * Reads the unread total from ConversationUtils without a network request. This is the last
     * step of the chain.
     */
    public void selectConversationUnreadCount() {
        mView.onGetConversationUnreadCountSuccess(ConversationUtils.getConversationUnreadCount());
    }

    /**
     * Uses the user id already stored in UserUtils and, on success, replaces the stored user info.
     * Nothing is sent to the view.
     */
    public void selectUserinfo() {
        userModel.selectUserinfo(UserUtils.getInstance().getUserId(), new JsonCallback<BaseData<Userinfo>>() {
            @Override
            public void onSuccess(BaseData<Userinfo> response) {
                UserUtils.getInstance().setUserinfo(response.getData());
            }
        });
    }
}
