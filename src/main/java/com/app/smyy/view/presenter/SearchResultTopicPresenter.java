/*
 * Lists topic groups for SearchResultTopicFragment and joins a topic's chat room through the
 * Hyphenate SDK before opening ChatGroupActivity. The topic list comes back through a
 * JsonCallback. The chat-room result is posted to the UI thread and checked against the fragment
 * still being attached.
 */
package com.app.smyy.view.presenter;

import android.app.Activity;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Group;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.fragment.SearchResultTopicFragment;
import com.app.smyy.view.model.TopicModel;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;

import java.util.List;
import java.util.Map;

public class SearchResultTopicPresenter extends BasePresenter {

    private final SearchResultTopicFragment mView;
    private final TopicModel topicModel;

    public SearchResultTopicPresenter(SearchResultTopicFragment mView) {
        super(mView);
        this.mView = mView;
        this.topicModel = new TopicModel();
    }

    /**
     * On failure the default handling runs, and then the view's success method gets null.
     */
    public void selectTopicList(Map<String, String> params) {
        topicModel.selectTopicList(params, new JsonCallback<BaseData<List<Group>>>(){
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Group>> result) {
                mView.onGetTopicListSuccess(result.getData());
            }

            @Override
            public void onFail(BaseData<List<Group>> result) {
                super.onFail(result);
                mView.onGetTopicListSuccess(null);
            }
        });
    }

    /**
     * Joins the room by the group's IM id. On success ChatGroupActivity opens with the IM id,
     * group id and group type. On error a confirm dialog with a single "确定" button is shown. Both
     * paths close the loading dialog first.
     */
    public void joinTopicChatroom(Group group) {
        mView.showDialog();
        EMClient.getInstance().chatroomManager().joinChatRoom(group.getgImId(), new EMValueCallBack<EMChatRoom>() {

            @Override
            public void onSuccess(EMChatRoom value) {
                // The fragment may no longer be attached when the callback arrives.
                Activity activity = mView.getActivity();
                // The Activity is read before posting because runOnUiThread needs one. If it is
                // null, the result is dropped.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // This is checked again inside the Runnable because the fragment can detach
                    // between posting and running. Without the check, requireActivity would then
                    // throw IllegalStateException.
                    if (!mView.isAdded()) return;
                    mView.dismiss();
                    ChatGroupActivity.goIntent(mView.requireActivity(), group.getgImId(), group.getgId(), group.getgType());
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                // The error path uses the same two attachment checks as the success path before
                // touching the view.
                Activity activity = mView.getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (!mView.isAdded()) return;
                    mView.dismiss();
                    OperateConfirmDialog.build(mView.requireActivity(), "聊天室加入失败，请稍后再试", null, null, "确定", null);
                });
            }
        });
    }
}
