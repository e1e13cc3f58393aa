/*
 * Lists the users the current user has shielded, 20 per page, with keyword search, pull-to-refresh
 * and load-more. Every fetch goes through selectShieldUser, which builds the query from the search
 * box and the shared pageNo. onRefresh resets pageNo to 1, and load-more increments it first.
 * ShieldPresenter delivers each page to onGetShieldUserSuccess, which either replaces or appends
 * rows. Tapping cancel asks for confirmation before calling the presenter, and an EventShieldUser
 * then removes the matching row or reloads the list.
 */
package com.app.smyy.view.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.FansActivityBinding;
import com.app.smyy.event.EventShieldUser;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IShieldView;
import com.app.smyy.view.adapter.ShieldAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.presenter.ShieldPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShieldActivity extends BaseActivity<FansActivityBinding, ShieldPresenter> implements IShieldView {

    private ShieldAdapter shieldAdapter;
    /**
     * Page currently requested; 1 means the next reply replaces the list instead of being appended
     * to it.
     */
    private int pageNo = 1;
    /**
     * Also the threshold for spotting the last page: a reply shorter than this ends load-more.
     */
    private final int pageSize = 20;

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected ShieldPresenter getPresenter() {
        return new ShieldPresenter(this);
    }

    @Override
    protected void initView() {
        // The keyboard's search action reloads from page 1 with the current keyword; other actions
        // return false and are left to default handling.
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
                // Clearing the box reloads the unfiltered list at once, so undoing a search needs
                // no key press.
                if (StringUtils.isNoChars(s.toString())) {
                    ShieldActivity.this.onRefresh();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.fansRv.setLayoutManager(new LinearLayoutManager(this));

        shieldAdapter = new ShieldAdapter();
        shieldAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cancel:
                    OperateConfirmDialog.build(this,
                            "确定取消屏蔽TA？",
                            null,
                            "取消",
                            "确定",
                            it -> {
                                // Runs only when the dialog reports confirmation (true); the row
                                // is looked up by the position captured at click time.
                                if (it) {
                                    mPresenter.shieldUser(shieldAdapter.getData().get(position).getuId());
                                }
                            });
                    break;
                case R.id.itemView:
                    PersonalMainPageActivity.goIntent(mActivity, shieldAdapter.getData().get(position).getuId());
                    break;
            }
        });
        shieldAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // pageNo is advanced before the request so selectShieldUser asks for the next page,
            // e.g. 1 becomes 2 after the first 20 rows.
            pageNo += 1;
            selectShieldUser();
        });
        binding.fansRv.setAdapter(shieldAdapter);
        binding.fansRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) getResources().getDimension(R.dimen.dp_20))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventShieldUser event) {
        // Finds the first row whose uId equals the event's user id. If that row is loaded, only it
        // is removed; if not, the whole list is reloaded from page 1.
        int index = -1;
        for (int i = 0; i < shieldAdapter.getData().size(); i++) {
            if (shieldAdapter.getData().get(i).getuId() == event.getUserId()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            onRefresh();
        } else {
            shieldAdapter.removeAt(index);
        }
    }

    @Override
    public void onGetShieldUserSuccess(List<UserSimpleVo> data) {
        // Page 1 starts a fresh list, so rows from an earlier search or refresh are dropped before
        // adding.
        if (pageNo == 1) {
            shieldAdapter.getData().clear();
        }
        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            shieldAdapter.addData(data);
        }
        // A full page of 20 may have more behind it, so load-more stays enabled; 13 rows, or a
        // null list counted as 0, marks the end.
        if (currentTotal < pageSize) {
            shieldAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            shieldAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(shieldAdapter, R.mipmap.ic_empty, "暂无屏蔽数据！", null, null, null);
        shieldAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectShieldUser();
    }

    private void selectShieldUser() {
        Map<String, String> params = new HashMap<>();
        // The keyword is sent trimmed and only when the box has chars; otherwise the query omits
        // it. requireNonNull throws if the field has no text object.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
            params.put("keyword", binding.keyword.getText().toString().trim());
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectShieldUser(params);
    }
}
