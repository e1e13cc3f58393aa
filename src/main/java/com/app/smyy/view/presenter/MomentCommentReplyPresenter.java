/*
 * Backs the comment-reply popup through the IMomentCommentReplyView interface: it loads a page of
 * comments, sends a reply and likes a comment, each through MomentModel, and reports the outcome
 * to the view. Unlike the screen presenters it has no base class and opens no dialogs.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Comment;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.model.MomentModel;
import com.app.smyy.view.popup.iview.IMomentCommentReplyView;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MomentCommentReplyPresenter{
    private final IMomentCommentReplyView mView;
    private final MomentModel momentModel;

    public MomentCommentReplyPresenter(IMomentCommentReplyView view) {
        mView = view;
        momentModel = new MomentModel();
    }

    /**
     * 获取评论列表
     *
     * @param params 参数
     */
    public void selectCommentReply(Map<String, String> params) {
        // Uses the same endpoint as the moment detail comment list, so the caller's params decide
        // which comments come back. A network error reaches the view as null through the success
        // method, so the view must treat null as a failed load.
        momentModel.selectMomentComment(params, new JsonCallback<BaseData<List<Comment>>>() {
            @Override
            public void onSuccess(BaseData<List<Comment>> data) {
                mView.onGetCommentReplySuccess(data.getData());
            }

            @Override
            public void onError(Response<BaseData<List<Comment>>> response) {
                super.onError(response);
                mView.onGetCommentReplySuccess(null);
            }
        });
    }

    /**
     * 添加评论
     *
     * @param params 参数
     */
    public void sendComment(Map<String, Object> params, UserSimpleVo replyUser) {
        momentModel.sendComment(params, new JsonCallback<BaseData<Comment>>() {
            @Override
            public void onSuccess(BaseData<Comment> data) {
                // The returned comment is given the current user as author and the replyUser
                // passed in before it reaches the view, so the reply can be shown without another
                // fetch. A null comment becomes a failure toast instead.
                Comment comment = data.getData();
                if (comment != null) {
                    comment.setUserSimpleVo(UserUtils.getInstance().getUserSimpleVo());
                    comment.setReplyUser(replyUser);
                    mView.onSendCommentSuccess(data.getData());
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
        // The id is captured from the argument and echoed back to the view on success; no like
        // state is kept here.
        momentModel.likeMomentComment(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                mView.onCommentLikeSuccess(commentId);
            }
        });
    }

}
