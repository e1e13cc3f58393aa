/*
 * Lists the signed-in user's group chats in pages of 20, with an optional keyword search. initView
 * wires the search key, row taps and the load-more trigger, and loadData subscribes to EventBus
 * and then requests page 1. selectGroup builds each request from the shared pageNo field, and
 * onGetGroupListSuccess uses that same field to decide whether to replace or append rows. The
 * EventBus handlers patch one row in place when an avatar or name changes, and reload from page 1
 * when a group is deleted.
 */
package com.app.smyy.view.activity;

import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Group;
import com.app.smyy.databinding.GroupActivityBinding;
import com.app.smyy.event.EventGroupAvatarNameUpdate;
import com.app.smyy.event.EventGroupDelete;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IGroupView;
import com.app.smyy.view.adapter.GroupAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.GroupPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备注:群聊
 */
public class GroupActivity extends BaseActivity<GroupActivityBinding, GroupPresenter> implements IGroupView {
    //页
    private int pageNo = 1;
    //每页多少条数据
    private final int pageSize = 20;
    //群聊 Adapter
    private GroupAdapter groupAdapter;

    @Override
    protected GroupPresenter getPresenter() {
        return new GroupPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setToolbarBack(R.color.color_f3f3f3)
                .setTitle("我的群聊")
                .builder();
    }

    @Override
    protected void initView() {
        // Only the keyboard's search action reloads from page 1 with the current keyword, and
        // returning true consumes it; other actions return false and keep their default handling.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh();
                return true;
            }
            return false;
        });

        binding.groupRv.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new GroupAdapter();
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data list, so the chat opened is the row
            // shown when it was tapped; its IM id, group id and type are passed to the chat
            // screen.
            Group group = groupAdapter.getData().get(position);
            //聊天
            ChatGroupActivity.goIntent(this, group.getgImId(), group.getgId(), group.getgType());
        });
        binding.groupRv.setAdapter(groupAdapter);
        groupAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number goes up before the request, so selectGroup asks for the next page
            // and the result handler appends instead of replacing.
            pageNo++;
            selectGroup();
        });

        binding.groupRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_72))
                .lastLineVisible(true)
                .build()
        );
    }

    @Override
    protected void loadData() {
        // Registration comes before the first request. Because the avatar/name subscription is
        // sticky, the latest such event posted earlier is delivered here, and it only changes rows
        // already in the adapter.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGroupAvatarNameUpdateEvent(EventGroupAvatarNameUpdate event) {
        for (int i = 0; i < groupAdapter.getData().size(); i++) {
            // The loop stops at the first row with a matching group id. A null avatar or name in
            // the event leaves that field as it is, so one event can update either field alone.
            if (groupAdapter.getData().get(i).getgId() == event.getGroupId()) {
                if (event.getGroupAvatar() != null) {
                    groupAdapter.getData().get(i).setAvatar(event.getGroupAvatar());
                }

                if (event.getGroupName() != null) {
                    groupAdapter.getData().get(i).setgTitle(event.getGroupName());
                }

                groupAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 群聊删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupDeleteEvent(EventGroupDelete event) {
        // A deleted group is not removed locally; the whole list is reloaded from page 1 with the
        // current keyword.
        onRefresh();
    }

    @Override
    public void onGetGroupListSuccess(List<Group> data) {
        // Page 1 means a refresh or a new search, so the old rows are dropped before the new page
        // is added.
        if (pageNo == 1) {
            groupAdapter.getData().clear();
            groupAdapter.notifyDataSetChanged();
        }

        int dataSize = 0;
        if (data != null) {
            dataSize = data.size();
            groupAdapter.addData(data);
        }

        // A short page marks the end, and null data counts as 0. With pageSize 20, a page of 7
        // rows stops further loading and a page of 20 keeps it on; if exactly 20 rows remained,
        // the next page returns 0 and loading ends then.
        if (dataSize < pageSize) {
            groupAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            groupAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // This runs for every page, so the empty placeholder always matches the adapter's current
        // contents.
        showEmptyView(groupAdapter,
                R.mipmap.ic_empty,
                "暂无群聊！",
                null, null, null);
    }

    private void onRefresh() {
        pageNo = 1;
        selectGroup();
    }

    private void selectGroup() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        // requireNonNull throws if the field has no Editable. The keyword is sent trimmed, and
        // only when StringUtils.isNoChars is false for the raw text; otherwise the request has no
        // keyword filter.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
            params.put("keyword", binding.keyword.getText().toString().trim());
        }
        mPresenter.selectGroupList(params);
    }
}
