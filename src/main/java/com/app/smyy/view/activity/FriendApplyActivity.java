/*
 * Shows the user's incoming friend requests as a paged, pull-to-refresh list of pageSize 20,
 * loaded through FriendApplyPresenter. pageNo is the shared paging state: refresh and EventBus
 * events reset it to 1, while load-more increments it. selectFriendApply always sends the current
 * pageNo. onGetFriendApplySuccess clears the list only for page 1 and ends load-more when a page
 * comes back short. Row clicks either confirm deletion of the request or open a detail or chat
 * screen.
 */
package com.app.smyy.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.FriendApply;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.event.EventName;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IFriendApplyView;
import com.app.smyy.view.adapter.FriendApplyAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.presenter.FriendApplyPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendApplyActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, FriendApplyPresenter> implements IFriendApplyView {
    private FriendApplyAdapter applyAdapter;
    private int pageNo = 1;
    private final int pageSize = 20;

    @Override
    protected FriendApplyPresenter getPresenter() {
        return new FriendApplyPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyAdapter = new FriendApplyAdapter();
        // position is captured when the row is clicked and read again only after the dialog is
        // confirmed, to pick the request id to delete.
        applyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.delete:
                    OperateConfirmDialog.build(
                            FriendApplyActivity.this,
                            "确当删除好友请求？",
                            null,
                            "取消",
                            "确定",
                            isConfirm -> {
                                if (isConfirm) {
                                    mPresenter.deleteFriendApply(applyAdapter.getData().get(position).getId());
                                }
                            }
                    );
                    break;
                case R.id.content:
                    // A request with fStatus 1 opens FriendApplyDetailActivity with the whole
                    // FriendApply; any other status opens the chat page for that user's uId.
                    if (applyAdapter.getData().get(position).getfStatus() == 1) {
                        FriendApplyDetailActivity.goIntent(FriendApplyActivity.this, applyAdapter.getData().get(position));
                    } else {
                        ChatUserMainActivity.goIntent(this, applyAdapter.getData().get(position).getUser().getuId());
                    }
                    break;
            }
        });
        // Advances pageNo before fetching so the next page is requested; onGetFriendApplySuccess
        // then appends rather than clears.
        applyAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectFriendApply();
        });
        binding.recyclerView.setAdapter(applyAdapter);
    }


    @Override
    protected void loadData() {
        // Registration happens here rather than in initView. Because the subscriber is sticky, an
        // already-posted EventName is delivered right after registering.
        EventBus.getDefault().register(this);
        selectFriendApply();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner whenever the base loading state is dismissed.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_AGREE_FRIEND_APPLY:
            // Agreeing to or deleting a request changes the list, so it is reloaded from page 1; a
            // remark change only needs the rows redrawn.
            case EVENT_DELETE_FRIEND_APPLY:
                onRefresh();
                break;
            case EVENT_FRIEND_REMARK:
                applyAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onGetFriendApplySuccess(List<FriendApply> data) {
        if (pageNo == 1) {
            applyAdapter.getData().clear();
        }
        // A null response counts as zero items. With pageSize 20, a page of 20 keeps load-more
        // open, while 7 or 0 items mark the end.
        int currCount = 0;
        if (data != null) {
            currCount = data.size();
            applyAdapter.addData(data);
        }
        if (currCount < pageSize) {
            applyAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            applyAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Runs after the data update so the empty view reflects the final item count.
        showEmptyView(applyAdapter, R.mipmap.ic_empty, "暂无好友申请！",null,null,null);
        applyAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectFriendApply();
    }

    private void selectFriendApply() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectFriendApply(params);
    }
}
