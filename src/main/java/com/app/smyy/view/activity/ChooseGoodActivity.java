/*
 * Shows the signed-in user's own product posts in a two-column staggered grid, one page at a time,
 * and returns the one the user picks. loadData and each load-more event call selectMyGood with the
 * current pageNo. onGetGoodListSuccess appends the page (replacing the list on page 1) and decides
 * whether more pages remain. A tap on the choose button returns that Moment under
 * EXTRA_CHOOSED_GOOD, while a tap on the image opens its detail screen.
 */
package com.app.smyy.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.ChooseGoodActivityBinding;
import com.app.smyy.enums.MomentType;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IChooseGoodView;
import com.app.smyy.view.adapter.ChooseGoodAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.ChooseGoodresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe：选择产品-activity
 */
public class ChooseGoodActivity extends BaseActivity<ChooseGoodActivityBinding, ChooseGoodresenter> implements IChooseGoodView {

    public static final String EXTRA_CHOOSED_GOOD = "extra_choosed_good";
    /**
     * 1-based page counter; only load-more changes it, by adding one before each request.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    private ChooseGoodAdapter goodAdapter;

    @Override
    protected ChooseGoodresenter getPresenter() {
        return new ChooseGoodresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initView() {
        binding.goodRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodAdapter = new ChooseGoodAdapter();
        // Only the choose button and the image react; the Moment is cast to Serializable for the
        // intent extra.
        goodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.choose:
                    Intent it = new Intent();
                    it.putExtra(EXTRA_CHOOSED_GOOD, (Serializable) goodAdapter.getData().get(position));
                    setResult(RESULT_OK, it);
                    finish();
                    break;
                case R.id.image:
                    GoodDetailActivity.goIntent(this, goodAdapter.getData().get(position).getnId());
                    break;
                default:
                    break;
            }
        });

        goodAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectMyGood();
        });
        binding.goodRv.setAdapter(goodAdapter);
        binding.goodRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));
    }

    @Override
    protected void loadData() {
        selectMyGood();
    }

    @Override
    public void onGetGoodListSuccess(List<Moment> data) {
        if (pageNo == 1)
            goodAdapter.getData().clear();

        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            goodAdapter.addData(data);
        }

        // A short page ends paging. With pageSize 10, a page of 7 items, or null data counted as
        // 0, calls loadMoreEnd; a full page of 10 calls loadMoreComplete and allows the next page.
        if (currentTotal < pageSize) {
            goodAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            goodAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The empty state offers a button that opens the product publish screen.
        showEmptyView(goodAdapter, R.mipmap.ic_empty, "暂无产品数据！", null, "发布产品", new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                startActivity(GoodPublishActivity.class);
            }
        });

        goodAdapter.notifyDataSetChanged();
    }

    private void selectMyGood() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Limits the query to GOOD-type moments of the current user; every value is sent as a
        // string.
        params.put("type", String.valueOf(MomentType.GOOD.getValue()));
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        mPresenter.selectMyGood(params);
    }
}
