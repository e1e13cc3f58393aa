/*
 * Shows interaction messages in pages of 20, with pull-to-refresh and load-more, and keeps track
 * of which messages are read. A tap on a row's avatar or body opens a profile or a moment, and for
 * an unread row it also asks the presenter to mark that message read. A toolbar button asks for
 * all messages to be marked read by passing id 0, and onMessageReadEvent treats id 0 as every
 * loaded row. selectInteractMessage sends pageNo, and the result handler uses it to choose between
 * replacing and appending.
 */
package com.app.smyy.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.NewsMessageVo;
import com.app.smyy.databinding.MessageNavigationBarMenuButtonBinding;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.event.EventMessageRead;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IInteractMessageView;
import com.app.smyy.view.adapter.InteractMessageAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.InteractMessagePresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备注:互动消息
 */
public class InteractMessageActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, InteractMessagePresenter> implements IInteractMessageView {
    //页
    private int pageNo = 1;
    //每页多少条数据
    private final int pageSize = 20;
    //互动消息 Adapter
    private InteractMessageAdapter messageAdapter;

    @Override
    protected InteractMessagePresenter getPresenter() {
        return new InteractMessagePresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle("互动消息")
                .showBottomShadow(0)
                .builder();

        // The builder's default menu icon and text are hidden, and a custom menu view goes into
        // the same toolbar_content container. It is inflated with attachToRoot false, so the later
        // addView is what attaches it.
        LinearLayout toolbarContent = navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
        toolbarContent.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        toolbarContent.findViewById(R.id.menu_text).setVisibility(View.GONE);

        MessageNavigationBarMenuButtonBinding menu = MessageNavigationBarMenuButtonBinding.inflate(getLayoutInflater(),
                toolbarContent,
                false);
        menu.getRoot().setOnClickListener(v -> {
            // Id 0 stands for all messages, which matches the all-read branch of
            // onMessageReadEvent.
            mPresenter.readMessage(0);
        });

        toolbarContent.addView(menu.getRoot());
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new InteractMessageAdapter();
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewsMessageVo message = messageAdapter.getData().get(position);

            // Only the avatar and itemView children open another screen. A click on any other
            // child opens nothing but still reaches the read check below.
            int id = view.getId();
            switch (id) {
                case R.id.avatar:
                    //详情
                    PersonalMainPageActivity.goIntent(mActivity, message.getUser().getuId());
                    break;

                case R.id.itemView:
                    //详情
                    MomentDetailActivity.goIntent(mActivity, message.getNewsId());
                    break;

                default:
                    break;
            }

            // A row already marked read sends no further read request.
            if (!message.isRead()) {
                mPresenter.readMessage(message.getId());
            }
        });
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number goes up first, so the request fetches the next page and the result
            // handler appends instead of clearing.
            pageNo++;

            selectInteractMessage();
        });
        binding.recyclerView.setAdapter(messageAdapter);

        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_70))
                .build()
        );
    }

    @Override
    protected void loadData() {
        // Registration comes before the first load, so read events posted while this screen is
        // open update rows that are already loaded.
        EventBus.getDefault().register(this);

        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(EventMessageRead event) {
        // A nonzero id marks only the first row with that id and redraws just that row; if no
        // loaded row matches, nothing changes.
        if (event.getId() != 0) {
            for (int i = 0; i < messageAdapter.getData().size(); i++) {
                if (messageAdapter.getData().get(i).getId() == event.getId()) {
                    messageAdapter.getData().get(i).setRead(true);
                    messageAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else { //全部已读
            for (int i = 0; i < messageAdapter.getData().size(); i++) {
                messageAdapter.getData().get(i).setRead(true);
            }
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Along with the base behaviour, this stops the pull-to-refresh spinner, so the spinner
        // ends whenever a request's loading state is dismissed.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetInteractMessageSuccess(List<NewsMessageVo> data) {
        // Page 1 drops the old rows without a notify, because the single notifyDataSetChanged at
        // the end covers both the clear and the append.
        if (pageNo == 1) {
            messageAdapter.getData().clear();
        }

        int dataSize = 0;
        if (data != null) {
            dataSize = data.size();
            messageAdapter.addData(data);
        }

        // Fewer than 20 rows ends load-more, and null data counts as 0 rows; a full page of 20
        // leaves load-more on for the next scroll.
        if (dataSize < pageSize) {
            messageAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            messageAdapter.getLoadMoreModule().loadMoreComplete();
        }

        showEmptyView(messageAdapter,
                R.mipmap.ic_empty,
                "暂无互动消息！",
                null, null, null);
        messageAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectInteractMessage();
    }

    private void selectInteractMessage() {
        // No filters are sent, only the page number and page size.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectInteractMessage(params);
    }
}
