/*
 * Loads a user's profile page as a chain that ends in one dialog dismissal. selectUserinfo opens
 * the dialog and fetches the profile. On success it loads the friend relation for another user, or
 * passes a null relation for the current user, and then the moment list, whose finish override
 * closes the dialog. If the profile fetch yields no user, the dialog is closed and the screen
 * finishes. Shield, delete and remark requests post EventBus events on success, and shield and
 * remark also update UserUtils' local data.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.Moment;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.enums.MomentType;
import com.app.smyy.event.EventFriendDelete;
import com.app.smyy.event.EventName;
import com.app.smyy.event.EventShieldUser;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;
import com.app.smyy.view.model.MomentModel;
import com.app.smyy.view.model.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatUserMainPresenter extends BasePresenter {

    private final ChatUserMainActivity mView;
    private final UserModel userModel;
    private final FriendModel friendModel;
    private final MomentModel momentModel;

    public ChatUserMainPresenter(ChatUserMainActivity view) {
        super(view);
        mView = view;
        this.userModel = new UserModel();
        this.friendModel = new FriendModel();
        this.momentModel = new MomentModel();
    }

    /**
     * 获取好友主页信息
     *
     * @param userId 用户id
     */
    public void selectUserinfo(int userId) {
        // This dialog is closed either in selectMomentList's finish override or when the profile
        // cannot be loaded.
        mView.showDialog();
        userModel.selectUserinfo(userId, new JsonCallback<BaseData<Userinfo>>() {
            @Override
            public void onSuccess(BaseData<Userinfo> data) {
                setUserinfo(data.getData());
            }

            @Override
            public void onFail(BaseData<Userinfo> data) {
                // Failure is treated like a missing profile, so the screen closes.
                setUserinfo(null);
            }

            private void setUserinfo(Userinfo data) {
                // No profile data closes the screen instead of showing an empty page.
                if (data == null) {
                    mView.dismiss();
                    mView.showToast("获取用户信息失败");
                    mView.finish();
                } else {
                    mView.onGetUserinfoSuccess(data);
                    // Viewing one's own profile skips the relation request and reports a null
                    // relation before loading moments.
                    if (userId == UserUtils.getInstance().getUserId()) {
                        mView.onGetFriendRelationSuccess(null);
                        selectMomentList(userId);
                    } else {
                        selectFriendRelation(userId);
                    }
                }
            }
        });
    }

    /**
     * 获取好友关系
     *
     * @param userId 用户id
     */
    public void selectFriendRelation(int userId) {
        friendModel.selectFriendRelation(userId, new JsonCallback<BaseData<FriendRelation>>() {
            @Override
            public void onSuccess(BaseData<FriendRelation> data) {
                setRelation(data.getData());
            }

            @Override
            public void onFail(BaseData<FriendRelation> data) {
                setRelation(null);
            }

            private void setRelation(FriendRelation data) {
                // Moments load whether or not the relation request succeeded, so the chain always
                // reaches the step that closes the dialog.
                mView.onGetFriendRelationSuccess(data);
                selectMomentList(userId);
            }
        });
    }

    /**
     * 获取时光轴列表
     *
     * @param userId 用户id
     */
    public void selectMomentList(int userId) {
        // Requests only the first page of 10 moments of type MOMENT for this user, so the image
        // grid shows images from at most those 10 moments.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("type", String.valueOf(MomentType.MOMENT.getValue()));
        params.put("userId", String.valueOf(userId));
        momentModel.selectMomentList(params, new JsonCallback<BaseData<List<Moment>>>() {
            @Override
            public void finish() {
                // The dialog opened in selectUserinfo is closed in this finish override.
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Moment>> data) {
                setMomentList(data.getData());
            }

            @Override
            public void onFail(BaseData<List<Moment>> data) {
                super.onFail(data);
                setMomentList(null);
            }

            private void setMomentList(List<Moment> data) {
                // Flattens each moment's resUrl list in order. For example moments with [a, b],
                // none and [c] give [a, b, c]. A failed request or no images gives an empty list,
                // never null.
                List<String> imageList = new ArrayList<>();

                if (ListUtils.isListNotEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        if (ListUtils.isListNotEmpty(data.get(i).getResUrl())) {
                            imageList.addAll(data.get(i).getResUrl());
                        }
                    }
                }
                mView.onGetMomentImageListSuccess(imageList);
            }
        });
    }

    /**
     * 屏蔽用户
     *
     * @param userId 用户id
     */
    public void shieldUser(int userId) {
        Map<String, Object> params = new HashMap<>();
        // The user is sent as "id".
        params.put("id", userId);
        friendModel.shieldUser(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // 更新本地黑名单
                UserUtils.getInstance().changeBlackUser("user-" + userId);

                // Other screens learn of the shield through this event.
                EventBus.getDefault().post(new EventShieldUser(userId));
            }
        });
    }

    /**
     * 删除好友
     *
     * @param userId 用户id
     */
    public void deleteFriend(int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        friendModel.deleteFriend(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // Deleting changes no local data here; subscribers of this event handle the
                // removal.
                EventBus.getDefault().post(new EventFriendDelete(userId));
            }
        });
    }

    /**
     * 设置好友备注
     *
     * @param userId  用户id
     * @param content 备注内容
     */
    public void setFriendRemark(int userId, String content) {
        Map<String, Object> params = new HashMap<>();
        // The request sends "userId" and "remark", unlike shield and delete, which send "id".
        params.put("userId", userId);
        params.put("remark", content);
        friendModel.setFriendRemark(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // 保存好友备注
                UserUtils.getInstance().putFriendRemark(userId, content);

                // The remark is stored locally before the event is posted, so subscribers that
                // reread it get the new value.
                EventBus.getDefault().post(EventName.EVENT_FRIEND_REMARK);
            }
        });
    }
}
