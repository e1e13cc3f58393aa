/*
 * Shows one category of notices, chosen by the int type extra, with pull-to-refresh, load-more
 * paging of 20 and read tracking. Only types 1 to 4 get a title. selectSystemNotice sends the type
 * and the shared pageNo to SystemNoticePresenter, and the results arrive in
 * onGetSystemNoticeSuccess. Tapping a row opens a screen picked from the message's type and
 * childType, then requests a read for status-1 rows. The toolbar button requests a read of the
 * whole category with id 0, and EventMessageRead events update read status in the loaded rows.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserToMessage;
import com.app.smyy.databinding.MessageNavigationBarMenuButtonBinding;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.enums.RealNameIdentity;
import com.app.smyy.event.EventMessageRead;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.ISystemNoticeView;
import com.app.smyy.view.adapter.SystemNoticeAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.SystemNoticePresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemNoticeActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, SystemNoticePresenter> implements ISystemNoticeView {

    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Starts the screen for a notice type; getIntentData rejects a type of 0, so callers must pass
     * a nonzero value.
     */
    public static void goIntent(Context context, int type) {
        Intent it = new Intent(context, SystemNoticeActivity.class);
        it.putExtra(EXTRA_TYPE, type);
        context.startActivity(it);
    }


    private SystemNoticeAdapter messageAdapter;
    private int type;
    private final int pageSize = 20;
    private int pageNo = 1;


    @Override
    protected SystemNoticePresenter getPresenter() {
        return new SystemNoticePresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent it) {
        // A missing extra yields 0, and returning false for 0 marks the intent as unusable.
        type = it.getIntExtra(EXTRA_TYPE, 0);
        return type != 0;
    }

    @Override
    protected void initTitle() {
        String title = "";
        // Types outside 1 to 4 leave the title empty.
        switch (type) {
            case 1:
                title = "关注通知";
                break;
            case 2:
                title = "系统通知";
                break;
            case 3:
                title = "道具通知";
                break;
            case 4:
                title = "账户通知";
                break;
        }

        NavigationBar navigationBar = new NavigationBar.Builder(this).isDarkFont(true).setTitle(title).builder();
        LinearLayout toolbarContent = navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
        // The default menu icon and text are hidden and replaced by an inflated button added to
        // the same toolbar row.
        toolbarContent.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        toolbarContent.findViewById(R.id.menu_text).setVisibility(View.GONE);

        MessageNavigationBarMenuButtonBinding menuButtonBinding = MessageNavigationBarMenuButtonBinding.inflate(getLayoutInflater(), toolbarContent, false);
        // Id 0 asks for every message of this type to be marked read, matching the id-0 branch of
        // onMessageReadEvent.
        menuButtonBinding.getRoot().setOnClickListener(v -> mPresenter.readMessage(type, 0));
        toolbarContent.addView(menuButtonBinding.getRoot());
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        messageAdapter = new SystemNoticeAdapter();
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserToMessage message = messageAdapter.getData().get(position);
            // Navigation depends on the message's own type, not the screen's type. Type 4 branches
            // again on childType, and unmatched values open nothing but still reach the read check
            // below.
            switch (message.getType()) {
                case 1:
                    startActivity(FansActivity.class);
                    break;
                case 2:
                    WebViewDataActivity.goIntent(this, "系统公告", null, message.getUtmContent());
                    break;
                case 3:
                    startActivity(PropRecordActivity.class);
                    break;
                case 4:
                    switch (message.getChildType()) {
                        case 1:
                            startActivity(VipRecordActivity.class);
                            break;
                        case 2:
                            startActivity(VipActivity.class);
                            break;
                        case 3:
                            //企业认证
                            RealNameActivity.goIntent(mActivity, RealNameIdentity.ENTERPRISE);
                            break;
                        case 4:
                            RealNameActivity.goIntent(mActivity, RealNameIdentity.PERSONAL);
                            break;
                        case 5:
                            //商业认证
                            RealNameActivity.goIntent(mActivity, RealNameIdentity.BUSINESS);
                            break;
                    }
                    break;
            }
            //已读
            if (message.getUtmStatus() == 1) {
                mPresenter.readMessage(type, message.getUtmId());
            }
        });
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advanced before fetching, so the request asks for the next page.
            pageNo += 1;
            selectSystemNotice();
        });
        binding.recyclerView.setAdapter(messageAdapter);

        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(EventMessageRead event) {
        // An id of 0 covers all loaded rows, so each is set to status 2 and the whole list
        // redrawn. Otherwise only the first row with that utmId changes, and an id that is not
        // loaded is ignored.
        if (event.getId() == 0) {
            for (int i = 0; i < messageAdapter.getData().size(); i++) {
                messageAdapter.getData().get(i).setUtmStatus(2);
            }
            messageAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < messageAdapter.getData().size(); i++) {
                if (messageAdapter.getData().get(i).getUtmId() == event.getId()) {
                    messageAdapter.getData().get(i).setUtmStatus(2);
                    messageAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // Besides the base dismissal, stops the pull-to-refresh spinner so it does not keep
        // spinning after a request ends.
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetSystemNoticeSuccess(List<UserToMessage> data) {
        // Page 1 replaces the list; later pages append.
        if (pageNo == 1) {
            messageAdapter.getData().clear();
        }
        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            messageAdapter.addData(data);
        }
        // Fewer than 20 rows, including a null reply counted as 0, ends load-more; exactly 20
        // keeps it enabled.
        if (currentTotal < pageSize) {
            messageAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            messageAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(messageAdapter, R.mipmap.ic_empty, "暂无通知！", null, null, null);
        messageAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        // Resets paging so the next reply clears the list.
        pageNo = 1;
        selectSystemNotice();
    }


    private void selectSystemNotice() {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectSystemNotice(params);
    }
}
