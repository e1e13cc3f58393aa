/*
 * Shows one paged feed of moments chosen by momentType (1 nearby, 2 friends, 3 following) in a
 * swipe-refresh RecyclerView backed by MomentAdapter. A refresh resets pageNo to 1, and
 * selectPageData then routes to the query for that type. That query either hands pageNo and
 * pageSize params to MomentListPresenter or, when location or a full login is missing, ends the
 * spinner through dismiss and shows a prompt instead. The presenter answers through
 * onGetMomentListSuccess, which uses the shared pageNo to decide whether to replace or append
 * rows. EventBus subscriptions registered in loadData refresh the feed on login, logout, location
 * and publish events, and patch single rows on like and delete events.
 */
package com.app.smyy.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.constant.Constant;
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
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.MomentDetailActivity;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.adapter.MomentAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.IMomentListView;
import com.app.smyy.view.popup.MomentOperatePopup;
import com.app.smyy.view.presenter.MomentListPresenter;
import com.app.smyy.view.widget.commentInput.CommentInput;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.lxj.xpopup.XPopup;
import com.rxpermission.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表Fragment(附近、好友、关注)
 */

public class MomentListFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, MomentListPresenter>
        implements IMomentListView {

    /**
     * Bundle key under which newInstance stores the feed type; getIntentData reads it back.
     */
    private static final String EXTRA_MOMENT_TYPE = "extra_moment_type";
    //动态类型  1 附近  2 好友  3 关注
    private int momentType;

    private MomentAdapter momentAdapter;
    /**
     * Page of the latest request. onPageRefresh resets it to 1 and load-more increments it, and
     * onGetMomentListSuccess reads it to tell a first page (replace rows) from a later one (append
     * rows).
     */
    private int pageNo = 1;
    /**
     * Requested page size; a response with fewer rows than this is treated as the last page.
     */
    private final int pageSize = 10;

    /**
     * The type goes into the fragment's arguments rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static MomentListFragment newInstance(int momentType) {
        MomentListFragment fragment = new MomentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MOMENT_TYPE, momentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MomentListPresenter getPresenter() {
        return new MomentListPresenter(this);
    }

    @Override
    protected boolean getIntentData(Bundle bundle) {
        // With no arguments momentType stays 0, which matches no case in selectPageData, so no
        // query is made.
        if (bundle != null) {
            momentType = bundle.getInt(EXTRA_MOMENT_TYPE);
        }
        return super.getIntentData(bundle);
    }

    @Override
    protected void initView() {
        // A pull-down passes isPullDown as true through to the presenter, while loadData and the
        // event handler pass false.
        binding.refreshLayout.setOnRefreshListener(() -> onPageRefresh(true));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        momentAdapter = new MomentAdapter(mActivity);
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is looked up by the clicked position before the switch, so every branch acts
            // on the same moment.
            Moment moment = momentAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.itemView:
                    MomentDetailActivity.goIntent(mActivity, moment.getnId());
                    break;
                case R.id.avatar:
                    PersonalMainPageActivity.goIntent(mActivity, moment.getnUId());
                    break;
                case R.id.goodView:
                    // Rows without attached product data ignore clicks on the product view.
                    if (moment.getProductJson() == null) {
                        return;
                    }
                    GoodDetailActivity.goIntent(mActivity, moment.getProductJson().getId());
                    break;
                case R.id.operate:
                    // Like, comment and report all need a full login; otherwise only the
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
                                    view.postDelayed(() -> buildCommentInputPop(position), 500);
                                }

                                @Override
                                public void onReportClick() {
                                    FeedbackActivity.goIntent(mActivity, FeedbackType.MOMENT, moment.getnId());
                                }
                            })).show();
                    break;
            }
        });
        momentAdapter.setOnLikeUserClickListener(user -> {
            PersonalMainPageActivity.goIntent(mActivity, user.getuId());
        });
        // Load-more advances pageNo before querying, so onGetMomentListSuccess sees a value above
        // 1 and appends instead of clearing.
        momentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectPageData(false);
        });
        binding.recyclerView.setAdapter(momentAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .build());
    }

    @Override
    protected void loadData() {
        // Because onEvent is sticky, registering here also delivers the most recent sticky
        // EventName, if one was posted sticky, which may start a second refresh right after the
        // initial one.
        EventBus.getDefault().register(this);
        onPageRefresh(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping the spinner here lets the paths that make no network call (missing location or
        // login) still end a pull-down refresh.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        // Only these four events reload the list from page 1; any other EventName is ignored.
        switch (event) {
            case EVENT_LOGIN_SUCCESS:
            case EVENT_LOGOUT:
            case EVENT_LOCATION_FINISH:
            case EVENT_PUBLISH_MOMENT:
                onPageRefresh(false);
                break;
        }
    }

    //点赞事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentLikeEvent(EventMomentLike event) {
        // Toggles a like: first it finds the moment with the event's id, then the event user in
        // its like list. With likers [A, B] and event user B, removeIndex is 1, so isLike becomes
        // 0, the count drops by one and the list becomes [A]. With event user C, removeIndex is
        // -1, so isLike becomes 1, the count rises by one and the list becomes [C, A, B].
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
                    // A moment with no likers may carry a null list, which is created before the
                    // new liker is inserted at the front.
                    if (moment.getLikeList() == null) {
                        moment.setLikeList(new ArrayList<>());
                    }
                    moment.getLikeList().add(0, event.getUser());
                } else {
                    moment.setIsLike(0);
                    moment.setnUpnum(moment.getnUpnum() - 1);
                    moment.getLikeList().remove(removeIndex);
                }
                // Only the changed row is rebound, and the loop stops at the first matching id.
                momentAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //删除动态事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleteEvent(EventMomentDelete event) {
        // Removes only the first row whose id matches; a moment not in this feed is ignored.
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
        // A first page replaces the rows, whether it came from a pull-down, from loadData or from
        // an event.
        if (pageNo == 1) {
            momentAdapter.getData().clear();
            // The read events are posted only for a first page with isRefresh true, and only for
            // the friend (2) and following (3) feeds.
            if (isRefresh) {
                //已读朋友圈
                if (momentType == 2) {
                    EventBus.getDefault().post(EventName.EVENT_READ_FRIEND_CIRCLE);
                }
                //已读关注动态
                if (momentType == 3) {
                    EventBus.getDefault().post(EventName.EVENT_READ_FOLLOW_CIRCLE);
                }
            }
        }
        if (data != null) {
            size = data.size();
            momentAdapter.addData(data);
        }
        // With pageSize 10, 7 rows (or null data, counted as 0) end paging, while exactly 10 rows
        // mark this load complete and allow another.
        if (size < pageSize) {
            momentAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            momentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(momentAdapter, R.mipmap.ic_empty, "暂无动态数据！",
                null, null, null);
        // A full rebind is needed because a first page cleared the old rows before adding the new
        // ones.
        momentAdapter.notifyDataSetChanged();
    }

    /**
     * 页面通用下拉刷新
     */
    private void onPageRefresh(boolean isPullDown) {
        pageNo = 1;
        selectPageData(isPullDown);
    }

    /**
     * 判断列表类型选中对应分页数据
     */
    private void selectPageData(boolean isPullDown) {
        // A momentType outside 1 to 3 matches no case, so nothing is requested.
        switch (momentType) {
            case 1:
                selectNearlyMoment(isPullDown);
                break;
            case 2:
                selectFriendMoment(isPullDown);
                break;
            case 3:
                selectFollowingMoment(isPullDown);
                break;
        }
    }

    /**
     * 查询附近动态
     */
    private void selectNearlyMoment(boolean isPullDown) {
        // Nearby needs both a cached location and granted location permissions; if either is
        // missing, the location prompt is shown instead.
        if (Constant.latLng != null &&
                new RxPermissions(this).isGranted(MainActivity.locationPerms)) {
            Map<String, String> params = new HashMap<>();
            params.put("lat", String.valueOf(Constant.latLng.latitude));
            params.put("lng", String.valueOf(Constant.latLng.longitude));
            params.put("pageNo", String.valueOf(pageNo));
            params.put("pageSize", String.valueOf(pageSize));
            mPresenter.selectNearlyMoment(params, isPullDown);
        } else {
            // Rows already in the adapter are left in place on this path. The button posts
            // EVENT_START_LOCATION, and when EVENT_LOCATION_FINISH later arrives, onEvent
            // refreshes and this check runs again.
            dismiss();
            showEmptyView(momentAdapter, R.mipmap.ic_location_fail, null,
                    "附近动态需开启定位权限后可浏览哦! 无法获取信息到位置，请确保已开启应用的定位权限!",
                    "定位授权",
                    new OnNoFastClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            EventBus.getDefault().post(EventName.EVENT_START_LOCATION);
                        }
                    });
            momentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查询好友动态
     */
    private void selectFriendMoment(boolean isPullDown) {
        // Without a full login the list is cleared and a login prompt is shown;
        // EVENT_LOGIN_SUCCESS later reloads the feed through onEvent.
        if (!UserUtils.getInstance().isFullLogin()) {
            dismiss();
            momentAdapter.getData().clear();
            showEmptyView(momentAdapter, R.mipmap.ic_empty, "请登录后再浏览好友动态内容", null,
                    "去登录", new OnNoFastClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            mPresenter.loginVerify();
                        }
                    });
            momentAdapter.notifyDataSetChanged();
        } else {
            Map<String, String> params = new HashMap<>();
            // Type "1" selects friend moments in the shared presenter query, and
            // selectFollowingMoment sends "2" to the same method.
            params.put("type", "1");
            params.put("pageNo", String.valueOf(pageNo));
            params.put("pageSize", String.valueOf(pageSize));
            mPresenter.selectFriendMoment(params, isPullDown);
        }
    }

    /**
     * 查询关注动态
     */
    private void selectFollowingMoment(boolean isPullDown) {
        if (!UserUtils.getInstance().isFullLogin()) {
            dismiss();
            momentAdapter.getData().clear();
            showEmptyView(momentAdapter, R.mipmap.ic_empty, "请登录后再浏览关注动态内容", null,
                    "去登录", new OnNoFastClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            mPresenter.loginVerify();
                        }
                    });
            momentAdapter.notifyDataSetChanged();
        } else {
            Map<String, String> params = new HashMap<>();
            // This is the same presenter call as the friend feed, told apart only by type "2".
            params.put("type", "2");
            params.put("pageNo", String.valueOf(pageNo));
            params.put("pageSize", String.valueOf(pageSize));
            mPresenter.selectFriendMoment(params, isPullDown);
        }
    }

    /**
     * 发送评论
     */
    private void sendComment(int position, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("ntcContent", content);
        // The position is looked up again when the comment is sent, so it points at the moment
        // the popup opened for.
        params.put("ntcNId", momentAdapter.getData().get(position).getnId());
        mPresenter.sendComment(params);
    }

    /**
     * 构建评论输入弹框
     */
    private void buildCommentInputPop(int position) {
        // Reads the moment when the input opens. The send callback re-finds it by id, so if a
        // delete event has removed it meanwhile, the index is negative and nothing is sent.
        Moment moment = momentAdapter.getData().get(position);
        CommentInput.build(mActivity, "我来说几句...", message -> {
            int index = momentAdapter.indexOfMoment(moment.getnId());
            if (index >= 0) {
                sendComment(index, message);
            }
        });
    }

}
