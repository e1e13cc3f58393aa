/*
 * Lists the users the current user follows, with keyword search, pull-to-refresh and paging.
 * onRefresh resets to page 1, and selectFollowingUser builds the request from the keyword and
 * page. onGetFollowingUserSuccess replaces the list on page 1 and appends on later pages.
 * Unfollowing asks for confirmation and then calls the presenter's followUser. EventFollowUser
 * events, subscribed once loadData registers with EventBus, remove the matching row or reload the
 * list. dismiss also stops the pull-to-refresh spinner.
 */
package com.app.smyy.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.FollowingActivityBinding;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IFollowingView;
import com.app.smyy.view.adapter.FollowingAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.presenter.FollowingPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注
 */
public class FollowingActivity extends BaseActivity<FollowingActivityBinding, FollowingPresenter> implements IFollowingView {

    /**
     * One-based page counter, reset by onRefresh and raised by load-more.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    private FollowingAdapter followingAdapter;

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected FollowingPresenter getPresenter() {
        return new FollowingPresenter(this);
    }

    @Override
    protected void initView() {
        binding.keyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The keyboard's search action reloads from page 1 with the current keyword; other
            // actions are left to the system.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh();
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the field, down to nothing but blanks, reloads the full list on
                // its own; ordinary typing waits for the search action.
                if (StringUtils.isNoChars(s.toString())) {
                    onRefresh();
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.followRv.setLayoutManager(new LinearLayoutManager(this));
        followingAdapter = new FollowingAdapter();
        // Tapping the cancel button unfollows, and tapping anywhere else on the row opens that
        // user's page.
        followingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cancel:
                    OperateConfirmDialog.build(this, "确定取消关注TA？", null,
                            "取消", "确定", isConfirm -> {
                                if (isConfirm) {
                                    // The row is not removed here; removal happens in
                                    // onFollowUserEvent when the matching event arrives.
                                    mPresenter.followUser(followingAdapter.getData().get(position).getuId());
                                }
                            });
                    break;

                case R.id.itemView:
                    PersonalMainPageActivity.goIntent(mActivity, followingAdapter.getData().get(position).getuId());
                    break;
            }
        });
        followingAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectFollowingUser();
        });
        binding.followRv.setAdapter(followingAdapter);
    }

    @Override
    protected void loadData() {
        // Registration happens before the first load, so follow events are received from then on.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every loading close also ends the refresh animation started by a pull.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventFollowUser event) {
        // Scans the loaded rows for the event's user, comparing ids with ==, and stops at the
        // first match.
        int index = -1;
        for (int i = 0; i < followingAdapter.getData().size(); i++) {
            if (followingAdapter.getData().get(i).getuId() == event.getUserId()) {
                index = i;
                break;
            }
        }

        // When the user is not among the loaded rows, the whole list reloads from page 1;
        // otherwise only that row is removed.
        if (index == -1) {
            onRefresh();
        } else {
            followingAdapter.removeAt(index);
        }
    }

    @Override
    public void onGetFollowingUserSuccess(List<UserSimpleVo> data) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageNo == 1) {
            followingAdapter.getData().clear();
        }

        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            followingAdapter.addData(data);
        }

        // Fewer than 20 results, or null, ends loading more; a full page keeps it open.
        if (currentTotal < pageSize) {
            followingAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            followingAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Runs after the data update, so the empty view reflects the final list.
        showEmptyView(followingAdapter, R.mipmap.ic_empty, "暂无关注数据！", null, null, null);
        followingAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        // Resets to page 1 so the result handler replaces the list instead of appending.
        this.pageNo = 1;
        selectFollowingUser();
    }

    private void selectFollowingUser() {
        Map<String, String> params = new HashMap<>();
        // The keyword is sent trimmed, and only when it has characters; an empty field requests
        // every followed user.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
            params.put("keyword", binding.keyword.getText().toString().trim());
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectFollowingUser(params);
    }

}
