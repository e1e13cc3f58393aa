/*
 * Shows the user's membership purchase records as a paged list with pull-to-refresh, and opens a
 * record's order detail page when it is tapped. The first load and each pull-down go through
 * onRefresh, which resets pageNo to 1. Load-more raises pageNo before fetching.
 * onGetVipRecordSuccess replaces rows on page 1, appends them otherwise, and compares the count
 * with the page size to decide whether more pages exist.
 */
package com.app.smyy.view.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.VipRecord;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.view.activity.OrderDetailActivity;
import com.app.smyy.view.adapter.VipOrderAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.IVipOrderListView;
import com.app.smyy.view.presenter.VipOrderListPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员订单列表
 */

public class VipOrderListFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, VipOrderListPresenter> implements IVipOrderListView {

    /**
     * 1-based page number; onRefresh resets it and load-more raises it.
     */
    private int pageNo = 1;
    /**
     * Sent as the page size and used as the threshold for ending paging.
     */
    private final int pageSize = 20;

    private VipOrderAdapter vipOrderAdapter;

    @Override
    protected VipOrderListPresenter getPresenter() {
        return new VipOrderListPresenter(this);
    }

    @Override
    protected void initView() {
        // This colour shows through the transparent gaps set by the item decoration below.
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        vipOrderAdapter = new VipOrderAdapter();
        // The whole VipRecord at the tapped position is passed to the detail page.
        vipOrderAdapter.setOnItemClickListener((adapter, view, position) -> OrderDetailActivity.goIntent(mActivity, vipOrderAdapter.getData().get(position)));
        vipOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectVipOrderList();
        });
        binding.recyclerView.setAdapter(vipOrderAdapter);

        // 10dp transparent gaps separate the rows, with one gap also before the first row and one
        // after the last.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .color(0) // 透明
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * Besides the base behaviour, stops the pull-to-refresh spinner.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false); // 隐藏下拉刷新图标
    }

    /**
     * 获取会员记录成功
     *
     * @param data
     */
    @Override
    public void onGetVipRecordSuccess(List<VipRecord> data) {
        // Page 1 replaces rows. Example: 20 records calls loadMoreComplete so page 2 can be
        // requested; 12 records or null data calls loadMoreEnd.
        if (pageNo == 1) {
            vipOrderAdapter.getData().clear();
        }
        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            vipOrderAdapter.addData(data);
        }
        if (currentTotal < pageSize) {
            vipOrderAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            vipOrderAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty-state text is passed to showEmptyView after every load.
        showEmptyView(vipOrderAdapter, R.mipmap.ic_empty, "暂无会员订单！", null, null, null);
        vipOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Resetting to 1 makes the coming result replace the whole list.
     */
    private void onRefresh() {
        pageNo = 1;
        selectVipOrderList();
    }

    /**
     * 查询会员订单
     */
    private void selectVipOrderList() {
        // Only paging values are sent; this list takes no keyword.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectVipOrderList(params);
    }
}
