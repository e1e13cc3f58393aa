/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and load-more. pageNo is
 * shared by all loading paths. onRefresh resets it to 1, load-more increments it, and
 * selectGoodCollection sends the current value to the presenter. onGetGoodCollectionSuccess uses
 * it to decide whether to replace or append rows. Tapping a row's content opens its detail page,
 * and delete calls the presenter's collectGood. Collect events arriving over EventBus either drop
 * the matching row or reload the list.
 */
package com.app.smyy.view.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.GoodCollection;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.event.EventMomentCollect;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.ICollectView;
import com.app.smyy.view.adapter.CollectAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.CollectPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, CollectPresenter> implements ICollectView {
    private int pageNo = 1;
    private final int pageSize = 20;
    private CollectAdapter collectAdapter;

    @Override
    protected CollectPresenter getPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        // Tells the base class whether this screen's user is fully logged in.
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        collectAdapter = new CollectAdapter();
        collectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.content:
                    GoodDetailActivity.goIntent(this, collectAdapter.getData().get(position).getNewsId());
                    break;
                case R.id.delete:
                    mPresenter.collectGood(collectAdapter.getData().get(position).getNewsId());
                    break;
            }
        });
        // Advances the page before fetching; a failed request does not roll pageNo back.
        collectAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectGoodCollection();
        });
        binding.recyclerView.setAdapter(collectAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    protected void loadData() {
        // Registers before the first load so collect events sent while that load runs still reach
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
    public void onMomentCollectEvent(EventMomentCollect event) {
        // Looks up the changed item by news id; if it is among the loaded rows that row is removed
        // in place, otherwise the whole list is reloaded from page 1.
        int index = -1;
        for (int i = 0; i < collectAdapter.getData().size(); i++) {
            if (collectAdapter.getData().get(i).getNewsId() == event.getMomentId()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            onRefresh();
        } else {
            collectAdapter.removeAt(index);
        }
    }

    @Override
    public void onGetGoodCollectionSuccess(List<GoodCollection> data) {
        // Page 1 replaces the list, which covers both the first load and pull-to-refresh; later
        // pages append.
        if (pageNo == 1) {
            collectAdapter.getData().clear();
        }
        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            collectAdapter.addData(data);
        }
        // A short page means the server has nothing more: 20 items keep load-more enabled, while 7
        // items, or a null list counted as 0, end it.
        if (currentTotal < pageSize) {
            collectAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            collectAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(collectAdapter, R.mipmap.ic_empty, "暂无收藏！", null, null, null);
        collectAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        pageNo = 1;
        selectGoodCollection();
    }

    private void selectGoodCollection() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectGoodCollection(params);
    }
}
