/*
 * Shows the recommended feed of moments in a swipe-refresh RecyclerView backed by MomentAdapter,
 * loading it in pages through MomentSupportPresenter. onRefresh first checks the user's
 * personalised-recommendation setting. When it is off, the list is cleared and a prompt leads to
 * PrivateSettingActivity; otherwise pageNo is reset and selectSupportMoment requests the page. The
 * presenter answers through onGetMomentListSuccess, which uses the shared pageNo to replace or
 * append rows. EventBus subscriptions registered in loadData reload the feed on publish or
 * setting-change events, and patch rows on like and delete events.
 */
package com.app.smyy.view.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.event.EventMomentDelete;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.activity.GoodDetailActivity;
import com.app.smyy.view.activity.MomentDetailActivity;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.activity.PrivateSettingActivity;
import com.app.smyy.view.adapter.MomentAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.IMomentListView;
import com.app.smyy.view.popup.MomentOperatePopup;
import com.app.smyy.view.presenter.MomentSupportPresenter;
import com.app.smyy.view.widget.commentInput.CommentInput;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐动态Fragment
 */
public class MomentSupportFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding,
        MomentSupportPresenter> implements IMomentListView {

    private MomentAdapter momentAdapter;
    /**
     * onRefresh resets this to 1 and load-more increments it, and onGetMomentListSuccess clears
     * rows only while it is 1.
     */
    private int pageNo = 1;
    /**
     * A response shorter than this ends paging.
     */
    private final int pageSize = 10;

    @Override
    protected MomentSupportPresenter getPresenter() {
        return new MomentSupportPresenter(this);
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        momentAdapter = new MomentAdapter(mActivity);
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Moment moment = momentAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.itemView:
                    MomentDetailActivity.goIntent(mActivity, moment.getnId());
                    break;
                case R.id.avatar:
                    PersonalMainPageActivity.goIntent(mActivity, moment.getnUId());
                    break;
                case R.id.goodView:
                    if (moment.getProductJson() == null) {
                        return;
                    }
                    GoodDetailActivity.goIntent(mActivity, moment.getProductJson().getId());
                    break;
                case R.id.operate:
                    // Like, comment and report require a full login; otherwise only the
                    // presenter's login check runs and no popup opens.
                    if (!UserUtils.getInstance().isFullLogin()) {
                        mPresenter.loginVerify();
                        return;
                    }
                    new XPopup.Builder(mActivity)
                            .isDestroyOnDismiss(true)
                            .hasShadowBg(false)
                            .atView(view)
                            .asCustom(new MomentOperatePopup(mActivity, moment.getIsLike(),
                                    new MomentOperatePopup.OnOperateClickListener() {
                                        @Override
                                        public void onLikeClick() {
                                            mPresenter.momentLike(moment.getnId());
                                        }

                                        @Override
                                        public void onCommentClick() {
                                            //延迟500毫秒后弹出评论输入框
                                            view.postDelayed(() -> buildCommentInputPop(
                                                    momentAdapter.getData().indexOf(moment)), 500);
                                        }

                                        @Override
                                        public void onReportClick() {
                                            FeedbackActivity.goIntent(mActivity,
                                                    FeedbackType.MOMENT, moment.getnId());
                                        }
                                    })).show();
                    break;
            }
        });
        momentAdapter.setOnLikeUserClickListener(user -> {
            PersonalMainPageActivity.goIntent(mActivity, user.getuId());
        });
        // Load-more calls selectSupportMoment directly, so the recommendation-setting check in
        // onRefresh applies only to first pages.
        momentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectSupportMoment();
        });
        binding.recyclerView.setAdapter(momentAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .build());
    }

    @Override
    protected void loadData() {
        // Because onEvent is sticky, registering here also delivers the latest sticky EventName,
        // if one was posted sticky, which may reload right after the initial onRefresh.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping the spinner here lets the setting-off path in onRefresh end a pull-down that
        // makes no network call.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        // EVENT_PERSONAL_SUPPORT_STATUS_CHANGE reruns onRefresh, which rechecks isPersonalSupport
        // and either reloads page 1 or shows the prompt.
        switch (event) {
            case EVENT_PUBLISH_MOMENT:
            case EVENT_PERSONAL_SUPPORT_STATUS_CHANGE:
                onRefresh();
                break;
        }
    }

    //点赞事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentLikeEvent(EventMomentLike event) {
        // Same toggle as in the list feed: a user already in the like list is removed and the
        // count lowered, otherwise the user is put first and the count raised. For example, likers
        // [A] with event user A leave an empty list and isLike 0.
        for (int i = 0; i < momentAdapter.getData().size(); i++) {
            Moment moment = momentAdapter.getData().get(i);
            if (moment.getnId() == event.getMomentId()) {
                int removeIndex = -1;
                if (ListUtils.isListNotEmpty(moment.getLikeList())) {
                    for (int j = 0; j < moment.getLikeList().size(); j++) {
                        if (moment.getLikeList().get(j).getuId() == event.getUser().getuId()) {
                            removeIndex = j;
                            break;
                        }
                    }
                }
                if (removeIndex == -1) {
                    moment.setIsLike(1);
                    moment.setnUpnum(moment.getnUpnum() + 1);
                    // A null like list is created before the new liker is inserted at the front.
                    if (moment.getLikeList() == null) {
                        moment.setLikeList(new ArrayList<>());
                    }
                    moment.getLikeList().add(0, event.getUser());
                } else {
                    moment.setIsLike(0);
                    moment.setnUpnum(moment.getnUpnum() - 1);
                    moment.getLikeList().remove(removeIndex);
                }
                momentAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //删除推荐动态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleteEvent(EventMomentDelete event) {
        // Only the first row with a matching id is removed; ids not in this feed are ignored.
        for (int i = 0; i < momentAdapter.getData().size(); i++) {
            Moment moment = momentAdapter.getData().get(i);
            if (moment.getnId() == event.getMomentId()) {
                momentAdapter.removeAt(i);
                break;
            }
        }
    }

    @Override
    public void onGetMomentListSuccess(List<Moment> data, boolean isRefresh) {
        int size = 0;
        // isRefresh is not used here, so page 1 always replaces the rows.
        if (pageNo == 1) {
            momentAdapter.getData().clear();
        }
        if (data != null) {
            size = data.size();
            momentAdapter.addData(data);
        }
        // For example, 10 rows requested and 4 returned calls loadMoreEnd; null data counts as 0
        // rows and also ends paging.
        if (size < pageSize) {
            momentAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            momentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(momentAdapter, R.mipmap.ic_empty, "暂无推荐数据！", null, null, null);
        momentAdapter.notifyDataSetChanged();
    }

    /**
     * 页面通用下拉刷新
     */
    private void onRefresh() {
        // When the setting is off, rows are cleared and no request is made, and pageNo is left
        // unchanged.
        if (!UserUtils.getInstance().isPersonalSupport()) {
            dismiss();
            momentAdapter.getData().clear();
            showEmptyView(momentAdapter, R.mipmap.ic_empty, null,
                    "由于您主动关闭了个性化推荐设置，我们无法为您推荐合适的动态内容！如您想继续浏览推荐动态数据，请去【隐私设置】页面打开【个性化推荐】开关。",
                    "去开启",
                    new OnNoFastClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            startActivity(PrivateSettingActivity.class);
                        }
                    });
            momentAdapter.notifyDataSetChanged();
            return;
        }
        // pageNo is reset before the query so that the answer is treated as a first page.
        pageNo = 1;
        selectSupportMoment();
    }

    /**
     * 查询推荐动态
     */
    private void selectSupportMoment() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectSupportMoment(params);
    }

    /**
     * 发送评论
     */
    private void sendComment(int position, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("ntcContent", content);
        // The position must be in range; buildCommentInputPop passes an index it has just re-found
        // by id.
        params.put("ntcNId", momentAdapter.getData().get(position).getnId());
        mPresenter.sendComment(params);
    }

    /**
     * 构建评论输入弹框
     */
    private void buildCommentInputPop(int position) {
        // A negative position comes from indexOf when the moment is no longer in the list, and no
        // input is opened then.
        if (position < 0) {
            return;
        }
        Moment moment = momentAdapter.getData().get(position);
        CommentInput.build(mActivity, "我来说几句...", message -> {
            // Re-finds the moment by id at send time, since rows may be deleted or reloaded while
            // the input is open.
            int index = momentAdapter.indexOfMoment(moment.getnId());
            if (index >= 0) {
                sendComment(index, message);
            }
        });
    }
}
