/*
 * Callbacks for a moment detail page; onCommentLikeSuccess carries the list position of the liked
 * comment.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.Comment;
import com.app.smyy.bean.Moment;

import java.util.List;

public interface IMomentDetailView {
    void onGetMomentCommentSuccess(List<Comment> data);

    void onGetMomentDetailSuccess(Moment data);

    void onCommentLikeSuccess(int position);
}
