/*
 * Shows a paged list of moments that match a search keyword, and handles taps on each row. The
 * keyword is stored in the argument Bundle by newInstance and read back in getIntentData. It is
 * then given to the adapter in initView and sent with every search, so getIntentData must run
 * before initView and searchMoment. loadData subscribes to EventBus and fetches page 1. Each
 * load-more raises pageNo and fetches again, and onGetMomentListSuccess replaces or appends rows
 * depending on pageNo. Like and delete events are applied in place to the matching row, so the
 * list stays current without a new search.
 */
package com.app.smyy.view.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.event.EventMomentDelete;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.activity.GoodDetailActivity;
import com.app.smyy.view.activity.MomentDetailActivity;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.adapter.MomentAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.ISearchResultMomentView;
import com.app.smyy.view.popup.MomentOperatePopup;
import com.app.smyy.view.presenter.SearchResultMomentPresenter;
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
 * 搜索动态页
 */

public class SearchResultMomentFragment extends BaseFragment<RecyclerViewPageBinding, SearchResultMomentPresenter> implements ISearchResultMomentView {

    /**
     * Bundle key shared by newInstance and getIntentData; if the two strings differed, the keyword
     * would arrive as null.
     */
    private static final String EXTRA_KEYWORD = "extra_keyword";

    /**
     * Keeps the keyword in the fragment's arguments rather than a field, so it is still there when
     * the system recreates the fragment from those arguments.
     */
    public static SearchResultMomentFragment newInstance(String keyword) {
        SearchResultMomentFragment fragment = new SearchResultMomentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String keyword;
    /**
     * 1-based number of the page last requested; load-more increments it and
     * onGetMomentListSuccess treats 1 as a fresh list.
     */
    private int pageNo = 1;
    /**
     * Sent as the request page size and also used as the threshold for deciding whether another
     * page exists.
     */
    private final int pageSize = 20;

    private MomentAdapter momentAdapter;

    @Override
    protected SearchResultMomentPresenter getPresenter() {
        return new SearchResultMomentPresenter(this);
    }

    @Override
    protected boolean getIntentData(Bundle bundle) {
        // With a null Bundle the keyword stays null and is put into the search parameters as null.
        if (bundle != null) {
            keyword = bundle.getString(EXTRA_KEYWORD);
        }
        return super.getIntentData(bundle);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The adapter needs the keyword from getIntentData, so that call must already have
        // happened.
        momentAdapter = new MomentAdapter(mActivity, keyword);
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The moment is looked up by click position in the adapter's current data, so position
            // must index that list.
            Moment moment = momentAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.itemView:
                    MomentDetailActivity.goIntent(mActivity, moment.getnId());
                    break;
                case R.id.avatar:
                    PersonalMainPageActivity.goIntent(mActivity, moment.getnUId());
                    break;
                case R.id.goodView:
                    // A moment without product data ends the click here instead of opening the
                    // goods page.
                    if (moment.getProductJson() == null) return;
                    GoodDetailActivity.goIntent(mActivity, moment.getProductJson().getId());
                    break;
                case R.id.operate:
                    // Users who are not fully logged in get the presenter's login check instead of
                    // the operation popup.
                    if (!UserUtils.getInstance().isFullLogin()) {
                        mPresenter.loginVerify();
                        return;
                    }
                    new XPopup.Builder(mActivity)
                            .isDestroyOnDismiss(true)
                            .hasShadowBg(false)
                            .atView(view)
                            .asCustom(new MomentOperatePopup(mActivity, moment.getIsLike(), new MomentOperatePopup.OnOperateClickListener() {
                                @Override
                                public void onLikeClick() {
                                    // Only the request is sent here; the row itself is changed
                                    // later in onMomentLikeEvent, not in this callback.
                                    mPresenter.momentLike(moment.getnId());
                                }

                                @Override
                                public void onCommentClick() {
                                    // The comment box opens 500 ms later, posted on the clicked
                                    // view; the captured position is read again only when the
                                    // comment is sent.
                                    view.postDelayed(() -> buildCommentInputPop(position), 500);
                                }

                                @Override
                                public void onReportClick() {
                                    FeedbackActivity.goIntent(mActivity, FeedbackType.MOMENT, moment.getnId());
                                }
                            }))
                            .show();
                    break;
            }
        });
        // 点赞用户点击事件
        momentAdapter.setOnLikeUserClickListener(user -> PersonalMainPageActivity.goIntent(mActivity, user.getuId()));
        // pageNo is raised before the request, so it always names the page just asked for.
        momentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            searchMoment();
        });
        binding.recyclerView.setAdapter(momentAdapter);

        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .build());
    }

    @Override
    protected void loadData() {
        // Subscribes the two handlers below before the first search is started.
        EventBus.getDefault().register(this);
        searchMoment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentLikeEvent(EventMomentLike event) {
        // Only the first row whose id equals the event's moment id is changed; the loop then
        // stops.
        for (int position = 0; position < momentAdapter.getData().size(); position++) {
            Moment moment = momentAdapter.getData().get(position);
            if (moment.getnId() == event.getMomentId()) {
                // 处理点赞、取消点赞
                int index = -1;
                // index stays -1 when the list is null, empty, or has no entry with the user's
                // uId, meaning "not liked yet".
                if (ListUtils.isListNotEmpty(moment.getLikeList())) {
                    for (int i = 0; i < moment.getLikeList().size(); i++) {
                        if (moment.getLikeList().get(i).getuId() == event.getUser().getuId()) {
                            index = i;
                            break;
                        }
                    }
                }
                if (index == -1) {
                    moment.setIsLike(1);
                    moment.setnUpnum(moment.getnUpnum() + 1);
                    // A moment that came without a like list gets an empty one before the first
                    // like is inserted.
                    if (moment.getLikeList() == null) {
                        moment.setLikeList(new ArrayList<>());
                    }
                    // Inserted at the front, so the newest liker comes first.
                    moment.getLikeList().add(0, event.getUser());
                } else {
                    moment.setIsLike(0);
                    moment.setnUpnum(moment.getnUpnum() - 1);
                    moment.getLikeList().remove(index);
                }
                // Only the changed row is redrawn.
                momentAdapter.notifyItemChanged(position);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleteEvent(EventMomentDelete event) {
        // Removes the first row with the deleted moment's id; if no row matches, nothing changes.
        for (int position = 0; position < momentAdapter.getData().size(); position++) {
            Moment moment = momentAdapter.getData().get(position);
            if (moment.getnId() == event.getMomentId()) {
                // 移除已删除的动态
                momentAdapter.removeAt(position);
                break;
            }
        }
    }

    @Override
    public void onGetMomentListSuccess(List<Moment> data) {
        // Page 1 replaces the list and later pages append to it.
        if (pageNo == 1) {
            momentAdapter.getData().clear();
        }
        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            momentAdapter.addData(data);
        }
        // A page shorter than pageSize ends paging. Example: 7 items gives loadMoreEnd, while 20
        // items gives loadMoreComplete so that scrolling can request page 2. Null data counts as
        // 0.
        if (currentTotal < pageSize) {
            momentAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            momentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // showEmptyView gets the adapter and the empty-state text after every load.
        showEmptyView(momentAdapter, R.mipmap.ic_empty, "暂无动态数据！", null, null, null);
        // A full refresh is used because the clear above may have removed every row.
        momentAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索动态
     */
    private void searchMoment() {
        // Every value is a string; the current pageNo decides which page is returned.
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.searchMoment(params);
    }

    /********************************评论部分***********************************/

    /**
     * 发送评论
     *
     * @param content:评论内容
     */
    private void sendComment(int position, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("ntcContent", content);
        // The moment id is read from the adapter when the comment is sent, using the position
        // captured at the operate click.
        params.put("ntcNId", momentAdapter.getData().get(position).getnId());
        mPresenter.sendComment(params);
    }

    /**
     * 创建评论输入框
     */
    private void buildCommentInputPop(int position) {
        // Each message entered in the input is passed on to sendComment for the same row position.
        CommentInput.build(mActivity, "我来说几句...", message -> sendComment(position, message));
    }
}
