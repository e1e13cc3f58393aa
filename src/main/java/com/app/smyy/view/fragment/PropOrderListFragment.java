/*
 * Lists prop orders in pages of 20 with pull-to-refresh. loadData and the refresh gesture both go
 * through onRefresh, which resets to page 1, while scrolling to the end raises pageNo. Either way
 * selectPropOrderList sends the page to the presenter, and onGetPropRecordSuccess replaces or
 * extends the list. Tapping an order opens its detail screen with the whole record.
 */
package com.app.smyy.view.fragment;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.PropRecord;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.view.activity.OrderDetailActivity;
import com.app.smyy.view.adapter.PropOrderAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.IPropOrderListView;
import com.app.smyy.view.presenter.PropOrderListPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * @describe：道具订单列表
 **/
public class PropOrderListFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, PropOrderListPresenter> implements IPropOrderListView {
    
    @Override
    protected PropOrderListPresenter getPresenter() {
        return new PropOrderListPresenter(this);
    }

    private PropOrderAdapter propOrderAdapter;
    private int pageNo = 1;
    private final int pageSize = 20;

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        propOrderAdapter = new PropOrderAdapter();
        // The full PropRecord at the tapped position is passed to the detail screen, not just an
        // id.
        propOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderDetailActivity.goIntent(mActivity, propOrderAdapter.getData().get(position));
        });
        propOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectPropOrderList();
        });
        binding.recyclerView.setAdapter(propOrderAdapter);
        // Transparent 10dp gaps, including one above the first row and one below the last, space
        // the items over the grey background.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void dismiss() {
        // Besides the base behaviour, this stops the pull-to-refresh spinner when loading ends.
        super.dismiss();
        
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetPropRecordSuccess(List<PropRecord> propRecordList) {
        // pageNo is 1 after a refresh, so the old orders are dropped before the fresh page is
        // added.
        if (pageNo == 1) {
            propOrderAdapter.getData().clear();
        }
        
        int elementNum = 0;
        if (propRecordList != null) {
            elementNum = propRecordList.size();
            propOrderAdapter.addData(propRecordList);
        }

        // Fewer than 20 items, including a null list, marks the last page; exactly 20 lets another
        // page load.
        if (elementNum < pageSize) {
            propOrderAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            propOrderAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(propOrderAdapter, R.mipmap.ic_empty, "暂无道具订单！", null, null, null);
        propOrderAdapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Going back to page 1 makes the response clear the list rather than append to it.
        pageNo = 1;
        selectPropOrderList();
    }

    /**
     * 获取道具订单列表
     */
    private void selectPropOrderList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectPropOrderList(map);
    }
}
