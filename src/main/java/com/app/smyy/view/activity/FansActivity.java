/*
 * Lists the user's fans, with keyword search, pull-to-refresh, load-more and follow toggling.
 * pageNo is shared by all loading paths. onRefresh resets it to 1, load-more increments it, and
 * selectFansUser sends it along with the current keyword to the presenter. onGetFansUserSuccess
 * then replaces or appends rows depending on that page. Follow changes arrive as EventBus events
 * and flip the matching row's follow state in place, or reload the list when no row matches.
 */
package com.app.smyy.view.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.FansActivityBinding;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IFansView;
import com.app.smyy.view.adapter.FansAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.presenter.FansPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansActivity extends BaseActivity<FansActivityBinding, FansPresenter> implements IFansView {
    private int pageNo = 1;
    private final int pageSize = 20;

    private FansAdapter fansAdapter;

    @Override
    protected boolean isLogin() {
        // Tells the base class whether this screen's user is fully logged in.
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected FansPresenter getPresenter() {
        return new FansPresenter(this);
    }

    @Override
    protected void initView() {
        // The search key on the keyboard runs a fresh search from page 1 with the typed keyword.
        binding.keyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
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
                // Clearing the box reloads the unfiltered list without a search key press; other
                // edits wait for the search key.
                if (StringUtils.isNoChars(s.toString())) {
                    onRefresh();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.fansRv.setLayoutManager(new LinearLayoutManager(this));
        fansAdapter = new FansAdapter();
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.follow:
                    // An isWatch of 1 means this fan is already followed, so unfollowing asks for
                    // confirmation first; following happens at once.
                    if (fansAdapter.getData().get(position).getIsWatch() == 1) {
                        OperateConfirmDialog.build(this, "确定取消关注TA？", null, "取消", "确定", isConfirm -> {
                            if (isConfirm) {
                                // position is read when the dialog is confirmed, so the row is
                                // looked up again at that moment.
                                mPresenter.followUser(fansAdapter.getData().get(position).getuId());
                            }
                        });
                    } else {
                        mPresenter.followUser(fansAdapter.getData().get(position).getuId());
                    }
                    break;
                case R.id.itemView:
                    PersonalMainPageActivity.goIntent(mActivity, fansAdapter.getData().get(position).getuId());
                    break;
            }
        });
        // Advances the page before fetching; a failed request does not roll pageNo back.
        fansAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectFansUser();
        });
        binding.fansRv.setAdapter(fansAdapter);
        binding.fansRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) getResources().getDimension(R.dimen.dp_20))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    protected void loadData() {
        // Registers before the first load so follow events sent while that load runs still reach
        // this screen.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the swipe-refresh spinner each time the base dismiss runs.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventFollowUser event) {
        // Looks up the changed user by id; a match flips isWatch between 1 and 0 and redraws that
        // one row, otherwise the whole list is reloaded from page 1.
        int index = -1;
        for (int i = 0; i < fansAdapter.getData().size(); i++) {
            if (fansAdapter.getData().get(i).getuId() == event.getUserId()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            onRefresh();
        } else {
            fansAdapter.getData().get(index).setIsWatch(fansAdapter.getData().get(index).getIsWatch() == 1 ? 0 : 1);
            fansAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onGetFansUserSuccess(List<UserSimpleVoFans> data) {
        // Page 1 replaces the list, which covers the first load, pull-to-refresh and each new
        // search; later pages append.
        if (pageNo == 1) {
            fansAdapter.getData().clear();
        }
        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            fansAdapter.addData(data);
        }
        // A short page ends load-more: 20 items keep it enabled, while 7 items, or a null list
        // counted as 0, end it.
        if (currentTotal < pageSize) {
            fansAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            fansAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(fansAdapter, R.mipmap.ic_empty, "暂无粉丝数据！", null, null, null);
        fansAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectFansUser();
    }

    private void selectFansUser() {
        Map<String, String> params = new HashMap<>();
        // The keyword is sent trimmed and only when it has characters; otherwise the request asks
        // for all fans.
        if (!StringUtils.isNoChars(binding.keyword.getText().toString())) {
            params.put("keyword", binding.keyword.getText().toString().trim());
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectFansUser(params);
    }
}
