/*
 * Lists the user's VIP purchase records in pages of 20 with load-more. loadData fetches the first
 * page. The adapter's load-more listener increments pageNo and fetches the next page.
 * onGetVipRecordSuccess appends each page, clears the list first when pageNo is 1, and ends
 * load-more once a page comes back short.
 */
package com.app.smyy.view.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.VipRecord;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IVipRecordView;
import com.app.smyy.view.adapter.VipRecordAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.VipRecordPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipRecordActivity extends BaseActivity<RecyclerViewPageBinding, VipRecordPresenter> implements IVipRecordView {

    private VipRecordAdapter recordAdapter;

    /**
     * A 1-based page index, sent as the "pageNo" parameter; it is only ever incremented.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    @Override
    protected VipRecordPresenter getPresenter() {
        return new VipRecordPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initView() {
        binding.frameLayout.setBackgroundResource(R.color.color_f3f3f3);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new VipRecordAdapter();
        // pageNo is advanced before the request, so the request asks for the next page.
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectVipRecord();
        });
        binding.recyclerView.setAdapter(recordAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int)getResources().getDimension(R.dimen.dp_10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    protected void loadData() {
        selectVipRecord();
    }

    @Override
    public void onGetVipRecordSuccess(List<VipRecord> data) {
        // Page 1 replaces the list; later pages append to it.
        if(pageNo == 1) {
            recordAdapter.getData().clear();
        }

        int currentTotal = 0;
        if(data != null) {
            currentTotal = data.size();
            recordAdapter.addData(data);
        }

        // A page shorter than pageSize means no more data. For example, 20 rows keep load-more
        // open, while 7 rows or null data end it. A last page of exactly 20 rows triggers one more
        // request, which returns 0 rows and ends it then.
        if(currentTotal < pageSize) {
            recordAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            recordAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Runs after every page, once the new rows have been added to the adapter.
        showEmptyView(recordAdapter, R.mipmap.ic_empty, "暂无会员记录！", null, null, null);
        recordAdapter.notifyDataSetChanged();
    }

    private void selectVipRecord() {
        // Both paging values are sent as strings.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectVipRecord(params);
    }
}
