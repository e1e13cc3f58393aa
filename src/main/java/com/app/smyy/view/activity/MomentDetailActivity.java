/*
 * Shows one moment in detail: a header with author, text, images, linked product and liker
 * avatars, above a paged list of its comments. loadData registers for EventBus and calls
 * onRefresh, which resets pageNo and asks the presenter for the moment. onGetMomentDetailSuccess
 * stores it in moment, rebuilds the title bar, fills the header and then requests the first
 * comment page, whose result lands in onGetMomentCommentSuccess. Load-more raises pageNo and
 * requests the next page. Like and comment changes arrive as EventBus events and patch the cached
 * moment and the adapters in place, without reloading.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Comment;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.EmptyViewBinding;
import com.app.smyy.databinding.MomentDetailActivityBinding;
import com.app.smyy.databinding.MomentDetailHeaderViewBinding;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.event.EventMomentComment;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IMomentDetailView;
import com.app.smyy.view.adapter.MomentCommentAdapter;
import com.app.smyy.view.adapter.MomentImageAdapter;
import com.app.smyy.view.adapter.MomentLikeAvatarAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.MomentDetailEditDialog;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.emoji.TextRender;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.popup.MomentCommentReplyPopup;
import com.app.smyy.view.popup.MomentOperatePopup;
import com.app.smyy.view.presenter.MomentDetailPresenter;
import com.app.smyy.view.widget.commentInput.CommentInput;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentDetailActivity extends BaseActivity<MomentDetailActivityBinding, MomentDetailPresenter> implements IMomentDetailView {

    /**
     * Key of the int extra that goIntent writes and getIntentData reads.
     */
    private static final String EXTRA_MOMENT_ID = "extra_moment_id";

    /**
     * Calls AppManager.removeActivity for this class, then starts a new instance carrying nId as
     * the moment id. An nId of 0 is the value getIntentData treats as absent.
     */
    public static void goIntent(Context context, int nId) {
        AppManager.getAppManager().removeActivity(MomentDetailActivity.class);
        Intent it = new Intent(context, MomentDetailActivity.class);
        it.putExtra(EXTRA_MOMENT_ID, nId);
        context.startActivity(it);
    }

    /**
     * momentId comes from the intent and stays fixed. moment stays null until the first detail
     * response, so every click and event handler checks it first.
     */
    private int momentId;
    private Moment moment;

    /**
     * Inflated in initView and installed as the comment adapter's header, so the whole post
     * scrolls together with its comments.
     */
    private MomentDetailHeaderViewBinding headerViewBinding;
    private MomentImageAdapter imageAdapter;
    private MomentCommentAdapter commentAdapter;
    private MomentLikeAvatarAdapter likeAvatarAdapter;

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected MomentDetailPresenter getPresenter() {
        return new MomentDetailPresenter(this);
    }

    /**
     * getIntExtra defaults to 0, so a missing extra and an explicit 0 both return false.
     */
    @Override
    protected boolean getIntentData(Intent intent) {
        momentId = intent.getIntExtra(EXTRA_MOMENT_ID, 0);
        return !(momentId == 0);
    }

    /**
     * Also called from onGetMomentDetailSuccess. While moment is null the menu is omitted, so the
     * edit/delete menu appears only after loading, and only when the author's id equals the
     * current user's id.
     */
    @Override
    protected void initTitle() {
        NavigationBar.Builder builder = new NavigationBar.Builder(this);
        builder.isDarkFont(true);
        builder.setTitle("圈子详情");
        if (moment != null && moment.getnUId() == UserUtils.getInstance().getUserId()) {
            builder.setMenuIcon(R.mipmap.ic_moment_detail_menu_more);
            builder.setMenuClickListener(new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    MomentDetailEditDialog.build(mActivity, new MomentDetailEditDialog.OnMomentEditClickListener() {
                        @Override
                        public void onEditClick() {
                            MomentPublishActivity.goIntent(mActivity, moment);
                        }

                        @Override
                        public void onDeleteClick() {
                            // Only a confirmed dialog reaches the presenter's delete call, which
                            // uses the intent's momentId.
                            OperateConfirmDialog.build(mActivity, "确定删除此动态？", null, "取消", "确定", isConfirm -> {
                                if (isConfirm) {
                                    mPresenter.deleteMoment(momentId);
                                }
                            });
                        }
                    });
                }
            });
        }
        builder.builder();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        // Pull-to-refresh reuses onRefresh, so it reloads the whole moment and restarts comments
        // from page 1.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new MomentCommentAdapter();
        // The callback's position indexes getData() directly. Row updates elsewhere add
        // getHeaderLayoutCount(), because adapter positions are shifted by the header. Tapping the
        // reply count opens the replies popup; tapping the row opens an input that replies to that
        // comment.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.avatar:
                    PersonalMainPageActivity.goIntent(MomentDetailActivity.this, commentAdapter.getData().get(position).getNtcUId());
                    break;
                case R.id.likeView:
                    mPresenter.likeComment(commentAdapter.getData().get(position).getNtcId());
                    break;
                case R.id.replyNumber:
                    buildCommentReplyPopup(position);
                    break;
                case R.id.itemView:
                    buildCommentInputPop(position);
                    break;
            }
        });


        headerViewBinding = MomentDetailHeaderViewBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        // Cell width for a three-column image grid: the screen width minus dp_87 of margins,
        // divided by 3. For example, 1080 px wide with dp_87 = 261 px gives (1080 − 261) / 3 =
        // 273.
        int spanWidth = (int) ((DisplayUtils.getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.dp_87)) / 3.0f);
        imageAdapter = new MomentImageAdapter(spanWidth);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImagePreviewPopup.show(MomentDetailActivity.this, imageAdapter.getData(), position, (ImageView) view);
        });
        headerViewBinding.imageRv.setAdapter(imageAdapter);
        headerViewBinding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5), false));

        // Liker avatars use 13 columns. Width is the screen minus dp_15, minus 12 gaps of dp_5,
        // divided by 13. For example, 1080 − 45 − 12 × 15 = 855, and 855 / 13 = 65 px.
        final int spanCount = 13;
        spanWidth = (int) ((DisplayUtils.getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.dp_15) - getResources().getDimension(R.dimen.dp_5) * (spanCount - 1)) / spanCount);
        headerViewBinding.likeAvatarRv.setLayoutManager(new GridLayoutManager(this, spanCount));
        likeAvatarAdapter = new MomentLikeAvatarAdapter(spanWidth);
        likeAvatarAdapter.setOnItemClickListener((adapter, view, position) -> {
            PersonalMainPageActivity.goIntent(MomentDetailActivity.this, likeAvatarAdapter.getData().get(position).getuId());
        });
        headerViewBinding.likeAvatarRv.setAdapter(likeAvatarAdapter);
        headerViewBinding.likeAvatarRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5), false));

        // The header is attached before setAdapter. Load-more increments pageNo before requesting,
        // so the request fetches the page after the last one shown.
        commentAdapter.setHeaderView(headerViewBinding.getRoot());
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectMomentComment();
        });
        binding.recyclerView.setAdapter(commentAdapter);

        headerViewBinding.operate.setOnClickListener(onClick);
        headerViewBinding.image.setOnClickListener(onClick);
        headerViewBinding.goodView.setOnClickListener(onClick);
        headerViewBinding.avatar.setOnClickListener(onClick);
        binding.comment.setOnClickListener(onClick);
    }

    /**
     * Shared by header and bottom-bar views. Each case returns early while moment is null, because
     * these views are clickable before the detail response arrives.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {

        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.comment:
                    if (moment == null) {
                        return;
                    }
                    buildCommentInputPop(-1);
                    break;
                case R.id.image:
                    if (moment == null) {
                        return;
                    }
                    // The single-image view previews the moment's URL list starting at index 0.
                    ImagePreviewPopup.show(mActivity, moment.getResUrl(), 0, (ImageView) v);
                    break;
                case R.id.goodView:
                    // The product card opens only when the moment has product data; the tap passes
                    // that product's id.
                    if (moment == null || moment.getProductJson() == null) {
                        return;
                    }
                    GoodDetailActivity.goIntent(mActivity, moment.getProductJson().getId());
                    break;
                case R.id.operate:
                    if (moment == null) {
                        return;
                    }
                    // The popup receives the current isLike value so it can show the like state.
                    // It anchors to the tapped view and is destroyed when dismissed.
                    new XPopup.Builder(mActivity)
                            .isDestroyOnDismiss(true)
                            .hasShadowBg(false)
                            .atView(v)
                            .asCustom(new MomentOperatePopup(mActivity, moment.getIsLike(), new MomentOperatePopup.OnOperateClickListener() {
                                @Override
                                public void onLikeClick() {
                                    // Only sends the request; the visible like change comes later
                                    // through onMomentLikeEvent.
                                    mPresenter.momentLike(moment.getnId());
                                }

                                @Override
                                public void onCommentClick() {
                                    // Opens the top-level comment input 500 ms later, posted on
                                    // the bottom comment view instead of opening it immediately.
                                    binding.comment.postDelayed(() -> buildCommentInputPop(-1), 500);
                                }

                                @Override
                                public void onReportClick() {
                                    FeedbackActivity.goIntent(mActivity, FeedbackType.MOMENT, momentId);
                                }
                            }))
                            .show();
                    break;
                case R.id.avatar:
                    if (moment == null) {
                        return;
                    }
                    PersonalMainPageActivity.goIntent(mActivity, moment.getnUId());
                    break;
            }
        }

    };

    /**
     * pageNo is 1-based: onRefresh resets it and load-more increments it. pageSize is sent with
     * each request and also compared with the returned page length to detect the last page.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    @Override
    protected void loadData() {
        // Registers first, so the event handlers below are active before the initial detail
        // request starts.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    /**
     * Besides the base dismiss, stops the pull-to-refresh spinner so it does not keep spinning
     * after a request ends.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Sticky, so a publish event posted before registration is still delivered. It triggers a full
     * reload, for example after editing through MomentPublishActivity.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        if (event == EventName.EVENT_PUBLISH_MOMENT) {
            onRefresh();
        }
    }

    /**
     * Toggles the like locally, matching the liker by uId. If the event's user is already in the
     * list they are removed and isLike becomes 0; otherwise they are inserted first and isLike
     * becomes 1. Example: likers [A, B] and an event for B find position 1, leaving [A] with
     * isLike 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentLikeEvent(EventMomentLike event) {
        if (moment == null)
            return;
        if (moment.getnId() == event.getMomentId()) {
            int position = -1;
            if (ListUtils.isListNotEmpty(likeAvatarAdapter.getData())) {
                for (int i = 0; i < likeAvatarAdapter.getData().size(); i++) {
                    if (likeAvatarAdapter.getData().get(i).getuId() == event.getUser().getuId()) {
                        position = i;
                        break;
                    }
                }
            }
            if (position == -1) {
                moment.setIsLike(1);
                likeAvatarAdapter.addData(0, event.getUser());
            } else {
                moment.setIsLike(0);
                likeAvatarAdapter.getData().remove(position);
            }
            // Writes the adapter's updated list back to the moment so that later reads of the
            // moment see the new likers.
            moment.setLikeList(likeAvatarAdapter.getData());
            likeAvatarAdapter.notifyDataSetChanged();
            setLikeAvatarUI();
        }
    }

    /**
     * A comment with a parentId counts as a reply: it adds one to the parent's replyCount if the
     * parent is among the loaded rows, and otherwise leaves the list unchanged. A top-level
     * comment is inserted first, and the empty-state footer is removed since the list is no longer
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentCommentEvent(EventMomentComment event) {
        if (moment == null)
            return;
        if (moment.getnId() == event.getMomentId()) {
            Comment comment = event.getComment();
            if (comment.getParentId() != 0) {
                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                    if (comment.getParentId() == commentAdapter.getData().get(i).getNtcId()) {
                        commentAdapter.getData().get(i).setReplyCount(commentAdapter.getData().get(i).getReplyCount() + 1);
                        commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + i);
                        break;
                    }
                }
            } else {
                commentAdapter.addData(0, comment);
                if (commentAdapter.hasFooterLayout()) {
                    commentAdapter.removeAllFooterView();
                }
                commentAdapter.notifyDataSetChanged();
            }

            // The moment's total count goes up for both replies and top-level comments, even when
            // the parent row was not loaded.
            moment.setnCommentnum(moment.getnCommentnum() + 1);
            setCommentCountUI();
        }
    }

    /**
     * A null response shows a toast and closes the screen. Otherwise the header is filled from the
     * new moment, and comments are requested last.
     */
    @Override
    public void onGetMomentDetailSuccess(Moment data) {
        if (data == null) {
            showToast("动态已失效");
            finish();
            return;
        }
        this.moment = data;
        initTitle();

        Glide.with(App.getApp()).load(data.getUser().getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(headerViewBinding.avatar);

        headerViewBinding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(moment.getUser().getuId(), moment.getUser().getuNickname()));

        // Only the exact flag "y" shows the member icon; any other value hides it.
        if (TextUtils.equals("y", moment.getUser().getuIsMember())) {
            headerViewBinding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            headerViewBinding.vipIcon.setVisibility(View.GONE);
        }
        switch (moment.getUser().getVerifyType()) {
            case PERSONAL:
                headerViewBinding.verifyType.setVisibility(View.VISIBLE);
                headerViewBinding.verifyType.setImageResource(R.mipmap.ic_verify_type_person_badge);
                break;
            case ENTERPRISE:
                headerViewBinding.verifyType.setVisibility(View.VISIBLE);
                headerViewBinding.verifyType.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                break;
            case BUSINESS:
                headerViewBinding.verifyType.setVisibility(View.VISIBLE);
                headerViewBinding.verifyType.setImageResource(R.mipmap.ic_verify_type_business_badge);
                break;
            default:
                headerViewBinding.verifyType.setVisibility(View.GONE);
                break;
        }

        // Non-blank text is passed through TextRender at the view's own text size to render face
        // markup; blank text hides the view.
        if (!StringUtils.isNoChars(data.getnContent())) {
            headerViewBinding.content.setVisibility(View.VISIBLE);
            headerViewBinding.content.setText(TextRender.renderFace((int) headerViewBinding.content.getTextSize(), moment.getnContent()));
        } else {
            headerViewBinding.content.setVisibility(View.GONE);
        }

        // One image uses the large single view. Exactly 4 images use a 2-column grid (2×2). Any
        // other count uses 3 columns, so 5 images lay out as rows of 3 and 2.
        if (ListUtils.isListNotEmpty(moment.getResUrl())) {
            if (moment.getResUrl().size() == 1) {
                headerViewBinding.image.setVisibility(View.VISIBLE);
                headerViewBinding.imageRv.setVisibility(View.GONE);
                Glide.with(App.getApp()).load(moment.getResUrl().get(0))
                        .placeholder(R.color.color_dddddd)
                        .into(headerViewBinding.image);
            } else {
                headerViewBinding.image.setVisibility(View.GONE);
                headerViewBinding.imageRv.setVisibility(View.VISIBLE);
                if (moment.getResUrl().size() == 4) {
                    headerViewBinding.imageRv.setLayoutManager(new GridLayoutManager(this, 2));
                } else {
                    headerViewBinding.imageRv.setLayoutManager(new GridLayoutManager(this, 3));
                }
                // The adapter's list is cleared before adding, so a refresh replaces the images
                // instead of appending them.
                imageAdapter.getData().clear();
                imageAdapter.addData(moment.getResUrl());
                imageAdapter.notifyDataSetChanged();
            }
        } else {
            headerViewBinding.image.setVisibility(View.GONE);
            headerViewBinding.imageRv.setVisibility(View.GONE);
        }
        headerViewBinding.date.setText(DateUtils.emchatTimeFormat(moment.getCreateTime()));
        if (!StringUtils.isNoChars(moment.getnAddress())) {
            headerViewBinding.addressIcon.setVisibility(View.VISIBLE);
            headerViewBinding.address.setVisibility(View.VISIBLE);
            headerViewBinding.address.setText(moment.getnAddress());
        } else {
            headerViewBinding.addressIcon.setVisibility(View.GONE);
            // The address is made INVISIBLE rather than GONE, so it keeps its space in the header
            // while its icon is removed.
            headerViewBinding.address.setVisibility(View.INVISIBLE);
        }

        if (moment.getProductJson() != null) {
            headerViewBinding.goodView.setVisibility(View.VISIBLE);
            headerViewBinding.goodName.setText(moment.getProductJson().getName());
        } else {
            headerViewBinding.goodView.setVisibility(View.GONE);
        }

        // Rebuilds the liker list from the response; a null list leaves it empty, and
        // setLikeAvatarUI then hides the grid.
        likeAvatarAdapter.getData().clear();
        if (data.getLikeList() != null) {
            likeAvatarAdapter.addData(data.getLikeList());
        }
        likeAvatarAdapter.notifyDataSetChanged();
        setLikeAvatarUI();
        setCommentCountUI();
        // Comments are fetched only after the detail succeeds, with the current pageNo, which is 1
        // after onRefresh.
        selectMomentComment();
    }

    /**
     * Page 1 replaces the list and later pages append. A null page counts as 0 items. A page
     * shorter than pageSize ends load-more: 7 of 20 ends it, while exactly 20 allows one more
     * request.
     */
    @Override
    public void onGetMomentCommentSuccess(List<Comment> data) {
        if (pageNo == 1) {
            commentAdapter.getData().clear();
        }

        int size = 0;
        if (data != null) {
            size = data.size();
            commentAdapter.addData(data);
        }

        if (size < pageSize) {
            commentAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        }

        showCommentEmptyView();
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after the server accepts a like toggle. It flips isLike on the first comment with that
     * id and moves its likeCount by 1 in the matching direction, then redraws that row at its
     * header-shifted position.
     */
    @Override
    public void onCommentLikeSuccess(int commentId) {
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            if (commentId == commentAdapter.getData().get(i).getNtcId()) {
                if (commentAdapter.getData().get(i).getIsLike() == 1) {
                    commentAdapter.getData().get(i).setIsLike(0);
                    commentAdapter.getData().get(i).setLikeCount(commentAdapter.getData().get(i).getLikeCount() - 1);
                } else {
                    commentAdapter.getData().get(i).setIsLike(1);
                    commentAdapter.getData().get(i).setLikeCount(commentAdapter.getData().get(i).getLikeCount() + 1);
                }
                commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    /**
     * Resets paging before the detail request; the first comment page follows from
     * onGetMomentDetailSuccess.
     */
    private void onRefresh() {
        pageNo = 1;
        mPresenter.selectMomentDetail(momentId);
    }

    /**
     * Builds string-valued paging parameters keyed by the moment id, the current pageNo and
     * pageSize.
     */
    private void selectMomentComment() {
        Map<String, String> params = new HashMap<>();
        params.put("newsId", String.valueOf(momentId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectMomentComment(params);
    }

    /**
     * A position of −1 posts a top-level comment on the moment. Any other position makes a reply,
     * adding the target comment's author id and its id as parentId.
     */
    private void sendComment(int position, String comment) {
        Map<String, Object> params = new HashMap<>();
        params.put("ntcContent", comment);
        params.put("ntcNId", moment.getnId());
        if (position != -1) {
            params.put("ntcUIds", commentAdapter.getData().get(position).getNtcUId());
            params.put("parentId", commentAdapter.getData().get(position).getNtcId());
        }
        mPresenter.sendComment(params);
    }

    /**
     * The grid is shown only when the adapter holds at least one liker.
     */
    private void setLikeAvatarUI() {
        if (ListUtils.isListNotEmpty(likeAvatarAdapter.getData())) {
            headerViewBinding.likeAvatarRv.setVisibility(View.VISIBLE);
        } else {
            headerViewBinding.likeAvatarRv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the moment's total comment count, not the number of loaded rows; with no moment it
     * shows zero.
     */
    private void setCommentCountUI() {
        if (moment != null) {
            headerViewBinding.commentCount.setText("共" + moment.getnCommentnum() + "条评论");
        } else {
            headerViewBinding.commentCount.setText("共0条评论");
        }
    }

    /**
     * Any existing footer is removed first, so at most one empty view is ever attached. The empty
     * view is added only when no comments are loaded, and its button opens the top-level comment
     * input.
     */
    private void showCommentEmptyView() {
        if (commentAdapter.hasFooterLayout()) {
            commentAdapter.removeAllFooterView();
        }

        if (commentAdapter.getData().size() == 0) {
            EmptyViewBinding emptyViewBinding = EmptyViewBinding.inflate(getLayoutInflater());
            emptyViewBinding.emptyIcon.setVisibility(View.VISIBLE);
            emptyViewBinding.emptyIcon.setImageResource(R.mipmap.ic_empty);
            emptyViewBinding.tipTitle.setVisibility(View.VISIBLE);
            emptyViewBinding.tipTitle.setText("暂无评论！");
            emptyViewBinding.tipDesc.setVisibility(View.GONE);
            emptyViewBinding.emptyButton.setVisibility(View.VISIBLE);
            emptyViewBinding.emptyButton.setText("发表评论");
            emptyViewBinding.emptyButton.setOnClickListener(new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    buildCommentInputPop(-1);
                }
            });
            commentAdapter.setFooterView(emptyViewBinding.getRoot());
        }
    }

    /**
     * Opens the replies popup for the comment at position. A reply sent there is reposted as an
     * EventMomentComment, so onMomentCommentEvent updates counts the same way as for comments sent
     * from this screen.
     */
    private void buildCommentReplyPopup(int position) {
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .isViewMode(true)
                .asCustom(new MomentCommentReplyPopup(this, moment.getnId(), commentAdapter.getData().get(position), new MomentCommentReplyPopup.OnOperateListener() {
                    @Override
                    public void tokenInvalid() {
                        onTokenInvalid();
                    }

                    @Override
                    public void onSendCommentCallback(int momentId, Comment comment) {
                        EventBus.getDefault().post(new EventMomentComment(momentId, comment));
                    }

                    @Override
                    public void onCommentLikeCallback(int commentId) {
                        // Only redraws the matching row at its header-shifted position; no comment
                        // fields are changed here.
                        for (int i = 0; i < commentAdapter.getData().size(); i++) {
                            if (commentId == commentAdapter.getData().get(i).getNtcId()) {
                                commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + i);
                                break;
                            }
                        }
                    }
                }))
                .show();
    }

    /**
     * A position of −1 uses the generic hint. Otherwise the hint names the comment's author, using
     * the friend remark or nickname for that user id, or a fixed fallback when the comment has no
     * user data. The submitted text goes to sendComment with the same position.
     */
    private void buildCommentInputPop(int position) {
        String hint;
        if (position == -1) {
            hint = "我来说几句...";
        } else {
            if (commentAdapter.getData().get(position).getUserSimpleVo() != null) {
                hint = "评论" + UserUtils.getInstance().getFriendRemarkByUserId(commentAdapter.getData().get(position).getUserSimpleVo().getuId(), commentAdapter.getData().get(position).getUserSimpleVo().getuNickname()) + "：";
            } else {
                hint = "回复TA：";
            }
        }
        CommentInput.build(this, hint, s -> sendComment(position, s));
    }

}
