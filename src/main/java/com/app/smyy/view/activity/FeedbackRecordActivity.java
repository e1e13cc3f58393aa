/*
 * Lists the user's submitted feedback 20 at a time through the presenter's selectFeedbackList, and
 * opens FeedbackDetailActivity with the tapped entry. loadData requests page 1, and load-more
 * raises pageNo before each further request. onGetFeedbackRecordSuccess clears the list only for
 * page 1 and appends otherwise.
 */
package com.app.smyy.view.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.FeedbackInfo;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IFeedbackRecordView;
import com.app.smyy.view.adapter.FeedbackRecordAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.FeedbackRecordPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈记录
 */
public class FeedbackRecordActivity extends BaseActivity<RecyclerViewPageBinding, FeedbackRecordPresenter> implements IFeedbackRecordView {

    /**
     * One-based page counter, shared by the load-more listener and the result handler.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    private FeedbackRecordAdapter recordAdapter;

    @Override
    protected FeedbackRecordPresenter getPresenter() {
        return new FeedbackRecordPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initView() {
        binding.frameLayout.setBackgroundResource(R.color.color_f3f3f3);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new FeedbackRecordAdapter();
        // Passes the full FeedbackInfo at that position, so the detail screen needs no request of
        // its own.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> FeedbackDetailActivity.goIntent(mActivity, recordAdapter.getData().get(position)));
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectFeedbackList();
        });
        binding.recyclerView.setAdapter(recordAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this).thickness((int) getResources().getDimension(R.dimen.dp_12)).
                color(Color.TRANSPARENT).firstLineVisible(true).lastLineVisible(true).build());

    }

    @Override
    protected void loadData() {
        selectFeedbackList();
    }

    @Override
    public void onGetFeedbackRecordSuccess(List<FeedbackInfo> data) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageNo == 1) {
            recordAdapter.getData().clear();
        }

        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            recordAdapter.addData(data);
        }

        // A short page marks the end: 20 items calls loadMoreComplete, while 7 items or null calls
        // loadMoreEnd.
        if (currentTotal < pageSize) {
            recordAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            recordAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Runs after the data update, so the empty view reflects the list's final contents.
        showEmptyView(recordAdapter, R.mipmap.ic_empty, "暂无反馈数据！", null, null, null);
        recordAdapter.notifyDataSetChanged();
    }

    private void selectFeedbackList() {
        Map<String, String> params = new HashMap<>();
        // Paging values are sent as strings.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectFeedbackList(params);
    }

}
