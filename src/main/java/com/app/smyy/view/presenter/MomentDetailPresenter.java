/*
 * Drives the moment detail activity: it loads the moment and its comments, likes the moment or a
 * comment, posts comments and deletes the moment, all through MomentModel. Changes that other
 * screens must see, such as a like, a new comment or a deletion, are broadcast on the default
 * EventBus rather than written to the view. Loaded data and comment likes go straight to the
 * activity. Several calls open the activity's loading dialog and close it in finish or in failure
 * handlers.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Comment;
import com.app.smyy.bean.Moment;
import com.app.smyy.event.EventMomentComment;
import com.app.smyy.event.EventMomentDelete;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.MomentDetailActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.MomentModel;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MomentDetailPresenter extends BasePresenter {
    private final MomentDetailActivity mView;
    private final MomentModel momentModel;

    public MomentDetailPresenter(MomentDetailActivity view) {
        super(view);
        mView = view;
        momentModel = new MomentModel();
    }

    /**
     * 获取动态详情
     *
     * @param momentId 动态id
     */
    public void selectMomentDetail(int momentId) {
        // Success leaves the dialog open; in this method it is closed only in onTokenInvalid and
        // onFail. Elsewhere in this class it is closed by the finish handlers of other requests,
        // such as selectMomentComment.
        mView.showDialog();
        momentModel.selectMomentDetail(momentId, new JsonCallback<BaseData<Moment>>() {
            @Override
            public void onTokenInvalid(BaseData<Moment> data) {
                mView.dismiss();
                super.onTokenInvalid(data);
            }

            @Override
            public void onSuccess(BaseData<Moment> data) {
                mView.onGetMomentDetailSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<Moment> data) {
                // A failed load is reported as null through the success method, after the dialog
                // is closed and the base failure handling has run.
                mView.dismiss();
                super.onFail(data);
                mView.onGetMomentDetailSuccess(null);
            }
        });
    }

    /**
     * 动态点赞
     *
     * @param momentId 动态id
     */
    public void momentLike(int momentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", momentId);
        momentModel.momentLike(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // Listeners receive the moment id and the current logged-in user, read when the
                // response arrives, rather than a refreshed moment.
                EventBus.getDefault().post(new EventMomentLike(momentId, UserUtils.getInstance().getUserSimpleVo()));
            }
        });
    }


    /**
     * 获取评论列表
     *
     * @param params 参数
     */
    public void selectMomentComment(Map<String, String> params) {
        momentModel.selectMomentComment(params, new JsonCallback<BaseData<List<Comment>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Comment>> data) {
                mView.onGetMomentCommentSuccess(data.getData());
            }

            @Override
            public void onError(Response<BaseData<List<Comment>>> response) {
                super.onError(response);
                mView.onGetMomentCommentSuccess(null);
            }
        });
    }

    /**
     * 添加评论
     *
     * @param params 参数
     */
    public void sendComment(Map<String, Object> params) {
        mView.showDialog();
        momentModel.sendComment(params, new JsonCallback<BaseData<Comment>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<Comment> data) {
                Comment comment = data.getData();
                if (comment != null) {
                    comment.setUserSimpleVo(UserUtils.getInstance().getUserSimpleVo());
                    // params must hold an Integer under ntcNId, because it is cast directly. The
                    // comment gets the current user as author and is broadcast with that id
                    // instead of being passed to this activity.
                    EventBus.getDefault().post(new EventMomentComment((Integer) params.get("ntcNId"), comment));
                } else {
                    mView.showToast("评论发布失败");
                }
            }
        });
    }

    /**
     * 评论列表点赞
     *
     * @param commentId 评论id
     */
    public void likeComment(int commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", commentId);
        momentModel.likeMomentComment(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                mView.onCommentLikeSuccess(commentId);
            }
        });
    }

    /**
     * 删除动态
     *
     * @param momentId 动态id
     */
    public void deleteMoment(int momentId) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", momentId);
        momentModel.deleteMoment(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                // The event goes out before the activity closes, so other screens hear of the
                // deletion while this one ends with finish.
                mView.showToast("删除成功");
                EventBus.getDefault().post(new EventMomentDelete(momentId));
                mView.finish();
            }
        });
    }

}
