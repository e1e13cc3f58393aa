/*
 * Shows the user's prop-use records in a paged list. Pages of pageSize rows are requested by page
 * number. loadData asks for page 1 and each load-more raises pageNo before asking again.
 * onGetPropUseRecordSuccess clears the list only on page 1, and a page shorter than pageSize stops
 * further loading.
 */
package com.app.smyy.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.PropUseRecord;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IPropRecordView;
import com.app.smyy.view.adapter.PropUseRecordAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.PropRecordPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 道具使用记录
 **/
public class PropRecordActivity extends BaseActivity<RecyclerViewPageBinding, PropRecordPresenter> implements IPropRecordView {
    /**
     * 1-based page to request next; it only ever increases.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    private PropUseRecordAdapter recordAdapter;

    @Override
    protected PropRecordPresenter getPresenter() {
        return new PropRecordPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle(getTitle().toString())
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new PropUseRecordAdapter();
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Raised before the request so that the request asks for the following page.
            pageNo++;
            selectPropUseRecord();
        });
        binding.recyclerView.setAdapter(recordAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_15))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .build());
    }

    @Override
    protected void loadData() {
        selectPropUseRecord();
    }

    @Override
    public void onGetPropUseRecordSuccess(List<PropUseRecord> data) {
        if(pageNo == 1){
            // Page 1 replaces the list; later pages are appended to it.
            recordAdapter.getData().clear();
        }

        // A full page of 20 rows allows another load-more; 7 rows, or a null result counted as 0,
        // ends loading more.
        int currentTotal = 0;
        if(data != null){
            currentTotal = data.size();
            recordAdapter.addData(data);
        }
        if (currentTotal < pageSize) {
            recordAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            recordAdapter.getLoadMoreModule().loadMoreComplete();
        }

        showEmptyView(recordAdapter, R.mipmap.ic_empty, "暂无道具记录！" , null, null, null);
        recordAdapter.notifyDataSetChanged();
    }

    private void selectPropUseRecord(){
        // Page number and size are both sent as strings.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectPropUseRecord(params);
    }
}
