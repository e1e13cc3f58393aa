/*
 * Shows the signed-in user's own moments in a paged, pull-to-refresh list, optionally narrowed to
 * one year chosen from a dialog in the toolbar. onRefresh resets pageNo to 1, and selectMomentList
 * builds the request from the shared pageNo, pageSize, isAll and year fields. The presenter
 * answers through onGetMomentListSuccess, which replaces the list for page 1 and appends for later
 * pages. EventBus events keep the list current: publish and delete events reload it, while like
 * and comment events change the matching item in place. setDateTimeUI writes to the toolbar
 * binding that initTitle creates, so that binding must exist before it runs.
 */
package com.app.smyy.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.MyMomentNavigationBarMenuBinding;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.enums.MomentType;
import com.app.smyy.event.EventMomentComment;
import com.app.smyy.event.EventMomentDelete;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.event.EventName;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IMyMomentView;
import com.app.smyy.view.adapter.MyMomentAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.MomentFilterYearChooseDialog;
import com.app.smyy.view.presenter.MyMomentPresenter;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMomentActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, MyMomentPresenter> implements IMyMomentView {

    private MyMomentAdapter momentAdapter;
    private MyMomentNavigationBarMenuBinding menuButtonBinding;
    /**
     * One-based page index: load-more raises it before each fetch, onRefresh puts it back to 1,
     * and a response for page 1 clears the list first.
     */
    private int pageNo = 1;
    /**
     * Also the end-of-list test: a response with fewer items than this stops further load-more
     * requests.
     */
    private final int pageSize = 10;
    // true: list all years; false: filter by the chosen year
    private boolean isAll = true;
    /**
     * Set to the current calendar year in initView and changed by the year dialog; it is sent to
     * the server only when isAll is false.
     */
    private int year;

    @Override
    protected MyMomentPresenter getPresenter() {
        return new MyMomentPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = new NavigationBar.Builder(this).isDarkFont(true).setTitle(getTitle().toString()).setToolbarBack(R.color.color_f3f3f3).builder();
        LinearLayout toolbarContent = navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
        toolbarContent.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        toolbarContent.findViewById(R.id.menu_text).setVisibility(View.GONE);
        // Inflated without attaching to the parent, then added by hand below so it sits in the
        // toolbar after the hidden icon and text.
        menuButtonBinding = MyMomentNavigationBarMenuBinding.inflate(getLayoutInflater(), toolbarContent, false);
        // The dialog opens on the current year; the lambda parameter shadows the field, hence
        // this.year. Choosing a year turns on the filter, updates the label and reloads from page
        // 1.
        menuButtonBinding.getRoot().setOnClickListener(v -> MomentFilterYearChooseDialog.build(mActivity, year, year -> {
            isAll = false;
            this.year = year;
            setDateTimeUI();
            onRefresh();
        }));
        toolbarContent.addView(menuButtonBinding.getRoot());
    }

    @Override
    protected void initView() {
        // Must be set before setDateTimeUI, although in all-years mode the label shows "全部"
        // whatever the year.
        year = Calendar.getInstance().get(Calendar.YEAR);
        setDateTimeUI();
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        momentAdapter = new MyMomentAdapter();
        // position indexes the adapter's data list directly, so the list must not change between
        // binding and click.
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Moment moment = momentAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.textItemView:
                case R.id.imageParentView:
                    MomentDetailActivity.goIntent(this, moment.getnId());
                    break;
                case R.id.likeView:
                case R.id.textLikeView:
                    // The list is not changed here; onMomentLikeEvent toggles the item when an
                    // EventMomentLike arrives.
                    mPresenter.momentLike(moment.getnId());
                    break;
            }
        });
        momentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectMomentList();
        });
        binding.recyclerView.setAdapter(momentAdapter);
    }

    @Override
    protected void loadData() {
        // Registered before the first refresh; because onEvent is sticky, registering at once
        // delivers the last posted EventName, so a pending publish event can trigger a second
        // onRefresh.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Whenever the base class dismisses its loading state, the pull-to-refresh spinner stops
        // too.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        if (event == EventName.EVENT_PUBLISH_MOMENT) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentLikeEvent(EventMomentLike event) {
        // Linear search by moment id; only the first match is changed, because of the break below.
        for (int i = 0; i < momentAdapter.getData().size(); i++) {
            Moment moment = momentAdapter.getData().get(i);
            if (moment.getnId() != event.getMomentId()) {
                continue;
            }
            // toggle the user's like: add it if absent, remove it if present
            int index = -1;
            if (ListUtils.isListNotEmpty(moment.getLikeList())) {
                for (int j = 0; j < moment.getLikeList().size(); j++) {
                    if (moment.getLikeList().get(j).getuId() == event.getUser().getuId()) {
                        index = j;
                        break;
                    }
                }
            }
            // Example: a moment with nUpnum 3 that the user has not liked becomes isLike 1, nUpnum
            // 4, with the user put first in likeList; a second event from the same user finds
            // them, so it sets isLike 0, nUpnum 3 and removes the entry.
            if (index == -1) {
                moment.setIsLike(1);
                moment.setnUpnum(moment.getnUpnum() + 1);
                // The like list may be null for a moment nobody has liked, so it is created before
                // the insert.
                if (moment.getLikeList() == null) moment.setLikeList(new ArrayList<>());
                moment.getLikeList().add(0, event.getUser());
            } else {
                moment.setIsLike(0);
                moment.setnUpnum(moment.getnUpnum() - 1);
                moment.getLikeList().remove(index);
            }
            momentAdapter.notifyItemChanged(i);
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleteEvent(EventMomentDelete event) {
        // A deletion reloads from page 1 instead of removing the row, which also resets paging.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentCommentEvent(EventMomentComment event) {
        for (int i = 0; i < momentAdapter.getData().size(); i++) {
            if (momentAdapter.getData().get(i).getnId() == event.getMomentId()) {
                // Each event adds exactly one to the comment count of the first moment with that
                // id.
                momentAdapter.getData().get(i).setnCommentnum(momentAdapter.getData().get(i).getnCommentnum() + 1);
                momentAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onGetMomentListSuccess(List<Moment> data) {
        // Clearing only on page 1 makes a refresh replace the list while load-more appends to it.
        if (pageNo == 1) momentAdapter.getData().clear();
        int total = 0;
        if (data != null) {
            total = data.size();
            momentAdapter.addData(data);
        }
        // Example: a page of 7 items (or a null list, counted as 0) ends load-more; exactly 10
        // items allows another request, which may come back empty and end it then.
        if (total < pageSize) {
            momentAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            momentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(momentAdapter, R.mipmap.ic_empty, "暂无动态数据！", null, null, null);
        momentAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectMomentList();
    }

    private void selectMomentList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(MomentType.MOMENT.getValue()));
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        // Without the filter the yearStr key is left out entirely rather than sent empty.
        if (!isAll) params.put("yearStr", String.valueOf(year));
        mPresenter.selectMomentList(params);
    }

    private void setDateTimeUI() {
        if (isAll) {
            menuButtonBinding.date.setText("全部");
        } else {
            menuButtonBinding.date.setText(year + "年");
        }
    }

}
