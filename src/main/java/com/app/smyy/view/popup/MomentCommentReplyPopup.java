/*
 * A bottom sheet that shows one moment comment as a header above a paged list of its replies, and
 * lets the user reply and like. onCreate builds the header from the Comment, then asks
 * MomentCommentReplyPresenter for the first page. The presenter answers through the
 * IMomentCommentReplyView callbacks, which update the list, the reply-count label and the like
 * state. pageNo, sentReplyCount and the mutable comment are shared between those callbacks and the
 * click handlers. Successful sends and likes, and token expiry, are passed on to
 * OnOperateListener.
 */
package com.app.smyy.view.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Comment;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.MomentCommentReplyHeaderViewBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.adapter.MomentCommentReplyAdapter;
import com.app.smyy.view.popup.iview.IMomentCommentReplyView;
import com.app.smyy.view.presenter.MomentCommentReplyPresenter;
import com.app.smyy.view.toast.ToastUtils;
import com.app.smyy.view.widget.commentInput.CommentInput;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MomentCommentReplyPopup extends BottomPopupView implements IMomentCommentReplyView {

    /**
     * The id of the moment the comment belongs to; it is sent as newsId when fetching replies and
     * as ntcNId when posting.
     */
    private final int tableId;
    private final OnOperateListener listener;

    private final MomentCommentReplyPresenter mPresenter;
    private MomentCommentReplyAdapter replyAdapter;
    private TextView commentNumberTv;

    private MomentCommentReplyHeaderViewBinding headerViewBinding;

    /**
     * The top-level comment shown in the header. Its like flag and like count are changed in place
     * by onCommentLikeSuccess.
     */
    private final Comment comment;
    // Replies sent from this popup while it is open.
    private int sentReplyCount = 0;
    /**
     * Page number of the next reply request; it starts at 1, and the load-more listener increments
     * it before each further request.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    public MomentCommentReplyPopup(Activity activity, int tableId, Comment comment, OnOperateListener listener) {
        super(activity);
        this.tableId = tableId;
        this.comment = comment;
        this.listener = listener;
        mPresenter = new MomentCommentReplyPresenter(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.moment_comment_reply_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Both the close and comment views go through the shared onClick handler, which branches
        // on the view id.
        findViewById(R.id.close).setOnClickListener(onClick);
        findViewById(R.id.comment).setOnClickListener(onClick);

        commentNumberTv = findViewById(R.id.commentNumber);

        RecyclerView commentReplyRv = findViewById(R.id.commentReplyRv);
        commentReplyRv.setLayoutManager(new LinearLayoutManager(getContext()));

        replyAdapter = new MomentCommentReplyAdapter();
        // position indexes the adapter's data list. Tapping a reply row opens the input in
        // reply-to-that-reply mode, and tapping the avatar or like view acts on that reply's user
        // or id.
        replyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {

                case R.id.itemView: {
                    buildCommentInputPop(position);
                }
                break;

                case R.id.avatar: {
                    PersonalMainPageActivity.goIntent(getContext(), replyAdapter.getData().get(position).getNtcUId());
                }
                break;

                case R.id.likeView: {
                    mPresenter.likeComment(replyAdapter.getData().get(position).getNtcId());
                }
                break;
            }
        });

        // The page is advanced before the request is made. onGetCommentReplySuccess then appends
        // rather than replaces, because pageNo is no longer 1.
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectCommentReply();
        });

        // Inflated with the RecyclerView as parent but not attached; setHeaderView adds it later.
        // This needs the popup's context to be the Activity passed to the constructor.
        headerViewBinding = MomentCommentReplyHeaderViewBinding.inflate(((Activity) getContext()).getLayoutInflater(), commentReplyRv, false);
        // The label starts from the reply count stored on the comment; onSendCommentSuccess adds
        // the replies sent here.
        commentNumberTv.setText("共" + comment.getReplyCount() + "条评论");
        Glide.with(App.getApp())
                .load(comment.getUserSimpleVo() == null ? "" : comment.getUserSimpleVo().getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(headerViewBinding.avatar);

        headerViewBinding.nickname.setText(comment.getUserSimpleVo() == null ? "未知用户"
                : UserUtils.getInstance().getFriendRemarkByUserId(comment.getUserSimpleVo().getuId(), comment.getUserSimpleVo().getuNickname()));

        // The VIP icon is shown only when the user exists and uIsMember is exactly "y"; any other
        // value, including null, hides it.
        if (comment.getUserSimpleVo() != null && TextUtils.equals("y", comment.getUserSimpleVo().getuIsMember())) {
            headerViewBinding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            headerViewBinding.vipIcon.setVisibility(View.GONE);
        }

        if (comment.getUserSimpleVo() == null) {
            headerViewBinding.verifyType.setVisibility(View.GONE);
        } else {
            // The three listed verify types each show their own badge; any other type, and a
            // missing user, hide the badge.
            switch (comment.getUserSimpleVo().getVerifyType()) {

                case PERSONAL: {
                    headerViewBinding.verifyType.setVisibility(View.VISIBLE);
                    headerViewBinding.verifyType.setImageResource(R.mipmap.ic_verify_type_person_badge);
                }
                break;

                case ENTERPRISE: {
                    headerViewBinding.verifyType.setVisibility(View.VISIBLE);
                    headerViewBinding.verifyType.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                }
                break;

                case BUSINESS: {
                    headerViewBinding.verifyType.setVisibility(View.VISIBLE);
                    headerViewBinding.verifyType.setImageResource(R.mipmap.ic_verify_type_business_badge);
                }
                break;

                default: {
                    headerViewBinding.verifyType.setVisibility(View.GONE);
                }
                break;
            }
        }

        headerViewBinding.content.setText(comment.getNtcContent());
        headerViewBinding.date.setText(DateUtils.emchatTimeFormat(comment.getCreateTime()));
        // Must run after headerViewBinding is assigned, since it writes into the header views.
        setLikeUI();

        // Tapping the header opens a reply to the top comment, and its like view likes the top
        // comment; both branches are in onClick.
        headerViewBinding.headerView.setOnClickListener(onClick);
        headerViewBinding.likeView.setOnClickListener(onClick);

        replyAdapter.setHeaderView(headerViewBinding.getRoot());
        commentReplyRv.setAdapter(replyAdapter);
        commentReplyRv.addItemDecoration(new SpacesItemDecoration.Builder((Activity) getContext())
                .thickness((int) getContext().getResources().getDimension(R.dimen.dp_0_5))
                .color(ContextCompat.getColor(getContext(), R.color.color_dddddd))
                .build());

        // Loads page 1; replies appear only when the presenter calls back.
        selectCommentReply();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the screen height; a 2000 px screen gives at most 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    public void showToast(String tip) {
        ToastUtils.showToast((Activity) getContext(), tip);
    }

    @Override
    public void onTokenInvalid() {
        if (listener != null) {
            listener.tokenInvalid();
        }
    }

    @Override
    public void onGetCommentReplySuccess(List<Comment> data) {
        // Page 1 replaces the list; every later page is appended to it.
        if (pageNo == 1) {
            replyAdapter.getData().clear();
        }

        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            replyAdapter.addData(data);
        }

        // A short page ends paging: 20 items with pageSize 20 allow another load, while 7 items,
        // or a null list counted as 0, call loadMoreEnd.
        if (currentTotal < pageSize) {
            replyAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            replyAdapter.getLoadMoreModule().loadMoreComplete();
        }

        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendCommentSuccess(Comment data) {
        // The new reply is inserted at data index 0, directly under the header.
        replyAdapter.addData(0, data);
        replyAdapter.notifyDataSetChanged();

        // Shows the reply count held by comment plus the replies sent from this popup. The stored
        // count on comment itself is not changed here.
        sentReplyCount++;
        // With a stored count of 5 and two replies sent, the label shows 7.
        commentNumberTv.setText("共" + (comment.getReplyCount() + sentReplyCount) + "条评论");

        if (listener != null) {
            listener.onSendCommentCallback(tableId, data);
        }
    }

    @Override
    public void onCommentLikeSuccess(int commentId) {
        // Flips the local like state on success, without re-fetching. A matching id updates the
        // header; otherwise the first reply with that id is toggled, and an unknown id changes
        // nothing.
        if (commentId == comment.getNtcId()) {
            if (comment.getIsLike() == 1) {
                comment.setIsLike(0);
                comment.setLikeCount(comment.getLikeCount() - 1);
            } else {
                comment.setIsLike(1);
                comment.setLikeCount(comment.getLikeCount() + 1);
            }

            setLikeUI();

            if (listener != null) {
                listener.onCommentLikeCallback(commentId);
            }
        } else {
            for (int i = 0; i < replyAdapter.getData().size(); i++) {
                if (commentId == replyAdapter.getData().get(i).getNtcId()) {
                    if (replyAdapter.getData().get(i).getIsLike() == 1) {
                        replyAdapter.getData().get(i).setIsLike(0);
                        replyAdapter.getData().get(i).setLikeCount(replyAdapter.getData().get(i).getLikeCount() - 1);
                    } else {
                        replyAdapter.getData().get(i).setIsLike(1);
                        replyAdapter.getData().get(i).setLikeCount(replyAdapter.getData().get(i).getLikeCount() + 1);
                    }

                    // Adapter positions include the header rows, so data index i maps to
                    // getHeaderLayoutCount() + i; with one header, reply 2 is item 3.
                    replyAdapter.notifyItemChanged(replyAdapter.getHeaderLayoutCount() + i);
                    break;
                }
            }
        }
    }

    /**
     * Redraws the header's like icon and count from comment; 1 means liked, and any other value
     * shows the normal icon.
     */
    private void setLikeUI() {
        if (comment.getIsLike() == 1) {
            headerViewBinding.likeIcon.setImageResource(R.mipmap.ic_moment_support_checked);
        } else {
            headerViewBinding.likeIcon.setImageResource(R.mipmap.ic_moment_support_normal);
        }

        headerViewBinding.likeNumber.setText(String.valueOf(comment.getLikeCount()));
    }

    /**
     * Every value is sent as a string, and parentId limits the query to replies of this comment.
     */
    private void selectCommentReply() {
        Map<String, String> params = new HashMap<>();
        params.put("newsId", String.valueOf(tableId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("parentId", String.valueOf(comment.getNtcId()));

        mPresenter.selectCommentReply(params);
    }

    /**
     * position -1 means a reply to the top comment itself. Otherwise the reply at that index
     * supplies the addressed user, whose id is added as ntcUIds only when that user is present.
     * parentId is always the top comment, so replies to replies stay under the same parent.
     */
    private void sendComment(String content, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("ntcContent", content);
        params.put("ntcNId", tableId);
        params.put("parentId", comment.getNtcId());

        UserSimpleVo replyUser = null;
        if (position != -1) {
            replyUser = replyAdapter.getData().get(position).getUserSimpleVo();
            if (replyUser != null) {
                params.put("ntcUIds", replyUser.getuId());
            }
        }

        mPresenter.sendComment(params, replyUser);
    }

    /**
     * Shared handler for the close button, the comment entry, the header and the header like view.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {

                case R.id.close: {
                    dismiss();
                }
                break;

                case R.id.headerView:
                case R.id.comment: {
                    buildCommentInputPop(-1);
                }
                break;

                case R.id.likeView: {
                    mPresenter.likeComment(comment.getNtcId());
                }
                break;
            }
        }
    };

    /**
     * Returns the same Comment instance, including any like changes made while the popup was open.
     */
    public Comment getComment() {
        return comment;
    }

    /**
     * Builds the input hint from position: -1 uses the default prompt, and a reply uses that
     * user's friend remark or nickname, or a generic prompt when the user is missing. The position
     * is captured so the sent text goes back to sendComment with the same target.
     */
    private void buildCommentInputPop(int position) {
        String hint;
        if (position == -1) {
            hint = "我来说几句...";
        } else {
            if (replyAdapter.getData().get(position).getUserSimpleVo() != null) {
                hint = "回复" + UserUtils.getInstance().getFriendRemarkByUserId(replyAdapter.getData().get(position).getUserSimpleVo().getuId(),
                        replyAdapter.getData().get(position).getUserSimpleVo().getuNickname()) + "：";
            } else {
                hint = "回复TA：";
            }
        }

        CommentInput.build((Activity) getContext(), hint, message -> {
            sendComment(message, position);
        });
    }

    /**
     * Callbacks to the host: token expiry reported by the presenter, each sent reply together with
     * the moment id, and each successful like toggle on the comment or a reply.
     */
    public interface OnOperateListener {
        void tokenInvalid();

        void onSendCommentCallback(int tableId, Comment data);

        void onCommentLikeCallback(int commentId);
    }
}
