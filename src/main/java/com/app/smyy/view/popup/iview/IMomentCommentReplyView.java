/*
 * Declares the callbacks a comment-reply popup implements to receive reply lists, like and send
 * results, messages and token expiry.
 */
package com.app.smyy.view.popup.iview;

import com.app.smyy.bean.Comment;

import java.util.List;

public interface IMomentCommentReplyView {

    void onGetCommentReplySuccess(List<Comment> data);

    void onCommentLikeSuccess(int position);

    void onSendCommentSuccess(Comment data);

    void showToast(String msg);

    void onTokenInvalid();
}
