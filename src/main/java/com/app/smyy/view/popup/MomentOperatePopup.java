/*
 * A horizontal popup, attached to an anchor, that offers like, comment and report for a moment.
 * The constructor receives the current like state and the listener. onCreate labels the like
 * action from that state and wires the three action views. Each handler dismisses the popup first
 * and then calls the matching listener method, when a listener was supplied.
 */
package com.app.smyy.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.lxj.xpopup.core.HorizontalAttachPopupView;

public class MomentOperatePopup extends HorizontalAttachPopupView {

    /**
     * Like state given by the caller; 1 is treated as liked, and any other value as not liked.
     */
    private final int isLike;
    private final OnOperateClickListener onOperateClickListener;

    public MomentOperatePopup(Context context, int isLike, OnOperateClickListener listener) {
        super(context);
        this.isLike = isLike;
        this.onOperateClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.moment_operate_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView supportIcon = findViewById(R.id.likeText);
        // When already liked, the like action is labelled for cancelling; otherwise it is labelled
        // for liking. The listener gets the same onLikeClick either way, so the caller decides
        // whether to like or unlike.
        if (isLike == 1) {
            supportIcon.setText("取消");
        } else {
            supportIcon.setText("点赞");
        }

        // Every action dismisses before notifying the listener, so the popup closes even when the
        // listener is null.
        findViewById(R.id.likeView).setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                dismiss();
                if (onOperateClickListener != null) {
                    onOperateClickListener.onLikeClick();
                }
            }
        });

        findViewById(R.id.commentView).setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                dismiss();
                if (onOperateClickListener != null) {
                    onOperateClickListener.onCommentClick();
                }
            }
        });

        findViewById(R.id.reportView).setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                dismiss();
                if (onOperateClickListener != null) {
                    onOperateClickListener.onReportClick();
                }
            }
        });
    }

    /**
     * One method per action view. None of them carries arguments, so the caller must keep track of
     * which moment the popup was opened for.
     */
    public interface OnOperateClickListener {
        void onLikeClick();

        void onCommentClick();

        void onReportClick();
    }
}
