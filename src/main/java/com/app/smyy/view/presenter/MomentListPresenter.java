/*
 * Serves the moment list fragment for two feeds, the nearby feed and the followed friends' feed.
 * Both share one response handler that carries the refresh flag back to the fragment. Likes are
 * broadcast on EventBus with the current user, and sending a comment only shows a toast on
 * success.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Comment;
import com.app.smyy.bean.Moment;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.MomentListFragment;
import com.app.smyy.view.model.MomentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MomentListPresenter extends BasePresenter {
    private final MomentListFragment mView;
    private final MomentModel momentModel;

    public MomentListPresenter(MomentListFragment view) {
        super(view);
        mView = view;
        momentModel = new MomentModel();
    }

    /**
     * 获取发现列表
     *
     * @param params 参数
     */
    public void selectNearlyMoment(Map<String, String> params, boolean isRefresh) {
        // isRefresh is not sent to the server. It is stored in the callback and returned unchanged
        // with the result, so the fragment knows which load the data belongs to.
        momentModel.selectNearlyMoment(params, new MomentCallback(isRefresh));
    }

    /**
     * 获取朋友动态（关注列表）
     *
     * @param params 参数
     */
    public void selectFriendMoment(Map<String, String> params, boolean isRefresh) {
        momentModel.selectFriendMoment(params, new MomentCallback(isRefresh));
    }

    /**
     * 点赞
     */
    public void momentLike(int momentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", momentId);
        momentModel.momentLike(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                EventBus.getDefault().post(new EventMomentLike(momentId, UserUtils.getInstance().getUserSimpleVo()));
            }
        });
    }

    /**
     * 添加评论
     *
     * @param params 参数
     */
    public void sendComment(Map<String, Object> params) {
        // Unlike the detail screen, a sent comment is not added to any list or broadcast; only the
        // success toast shows.
        mView.showDialog();
        momentModel.sendComment(params, new JsonCallback<BaseData<Comment>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<Comment> data) {
                mView.showToast("评论成功");
            }
        });
    }

    /**
     * A new instance is made per request, so overlapping refresh and load-more calls each report
     * their own flag.
     */
    private class MomentCallback extends JsonCallback<BaseData<List<Moment>>> {
        private final boolean isRefresh;

        public MomentCallback(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public void finish() {
            mView.dismiss();
        }

        @Override
        public void onSuccess(BaseData<List<Moment>> data) {
            // Both branches in effect pass data.getData(), so a null list reaches the view as
            // null. Failures also report null, so the fragment sees null for empty and failed
            // loads alike.
            if (data.getData() != null) {
                mView.onGetMomentListSuccess(data.getData(), isRefresh);
            } else {
                mView.onGetMomentListSuccess(null, isRefresh);
            }
        }

        @Override
        public void onFail(BaseData<List<Moment>> data) {
            super.onFail(data);
            mView.onGetMomentListSuccess(null, isRefresh);
        }
    }
}
