/*
 * Shows one user's product posts (MomentType.GOOD) in a two-column staggered grid with paged
 * loading. newInstance stores the user id under EXTRA_USER_ID, and getIntentData reads it back
 * under the same key from the bundle it is given. selectGoodList sends that id with the page
 * number, page size and type to the presenter. onGetGoodListSuccess clears the list on page 1,
 * appends the rows and ends or continues load-more depending on how many arrived; reaching the end
 * of the list raises pageNo and requests again.
 */
package com.app.smyy.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.enums.MomentType;
import com.app.smyy.view.activity.GoodDetailActivity;
import com.app.smyy.view.adapter.PersonalMailGoodAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.IPersonalMainGoodView;
import com.app.smyy.view.presenter.PersonalMainGoodPresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 个人主页（用户端）产品
 */
public class PersonalMailGoodFragment extends BaseFragment<RecyclerViewPageBinding, PersonalMainGoodPresenter> implements IPersonalMainGoodView {
    private static final String EXTRA_USER_ID = "extra_user_id";
    private PersonalMailGoodAdapter goodAdapter;
    /**
     * Starts at 1 and only grows through load-more; only page 1 clears the existing rows.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    /**
     * Stays 0 when getIntentData receives a null bundle.
     */
    private int userId;

    public static PersonalMailGoodFragment newInstance(int userId) {
        PersonalMailGoodFragment fragment = new PersonalMailGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PersonalMainGoodPresenter getPresenter() {
        return new PersonalMainGoodPresenter(this);
    }

    @Override
    protected boolean getIntentData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt(EXTRA_USER_ID);
        }
        return super.getIntentData(savedInstanceState);
    }

    @Override
    protected void initView() {
        binding.frameLayout.setBackgroundResource(R.color.color_f3f3f3);
        // Two columns, scrolling vertically, with a 5dp gap added by the item decoration below.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodAdapter = new PersonalMailGoodAdapter();
        // Opens the product detail screen for the tapped row's nId.
        goodAdapter.setOnItemClickListener((adapter, view, position) -> GoodDetailActivity.goIntent(mActivity, goodAdapter.getData().get(position).getnId()));
        goodAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances the page before the request, so the response lands in the append branch of
            // onGetGoodListSuccess.
            pageNo++;
            selectGoodList();
        });
        binding.recyclerView.setAdapter(goodAdapter);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));
    }

    @Override
    protected void loadData() {
        selectGoodList();
    }

    @Override
    public void onGetGoodListSuccess(List<Moment> data) {
        // Page 1 replaces the list; later pages append to it.
        if (pageNo == 1) {
            goodAdapter.getData().clear();
        }
        int dataSize = 0;
        if (data != null) {
            dataSize = data.size();
            goodAdapter.addData(data);
        }
        // A null page or one with fewer than 10 rows ends load-more; example: 10 rows lets page 2
        // load when the user scrolls to the end, 7 rows stops further loads.
        if (dataSize < 10) {
            goodAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            goodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(goodAdapter, R.mipmap.ic_empty, "暂无产品数据！", null, null, null);
        goodAdapter.notifyDataSetChanged();
    }

    private void selectGoodList() {
        Map<String, String> params = new HashMap<>();
        // All values go to the presenter as strings, with the type taken from MomentType.GOOD so
        // that only product posts are requested.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(MomentType.GOOD.getValue()));
        params.put("userId", String.valueOf(userId));
        mPresenter.selectGoodList(params);
    }
}
