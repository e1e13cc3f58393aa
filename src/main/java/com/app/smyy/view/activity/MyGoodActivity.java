/*
 * Lists the products the signed-in user has published, with pull-to-refresh, paged load-more, and
 * row actions to open, edit or delete a product. pageNo is the shared state: onRefresh resets it
 * to 1, load-more increments it, and selectMyGood sends it with pageSize, the GOOD type and the
 * user id to the presenter. onGetGoodListSuccess clears the list for page 1 and appends for later
 * pages, then tells the load-more module whether another page may exist. loadData registers with
 * EventBus so that a publish event refreshes the list. A confirmed delete calls the presenter, and
 * onDeleteGoodSuccess removes the matching row.
 */
package com.app.smyy.view.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.enums.MomentType;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IMyGoodView;
import com.app.smyy.view.adapter.MyGoodAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.presenter.MyGoodPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoodActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, MyGoodPresenter> implements IMyGoodView {

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    /**
     * Page size sent with every request and also the threshold for deciding whether more pages may
     * exist.
     */
    private final int pageSize = 10;
    private int pageNo = 1;
    private MyGoodAdapter goodAdapter;

    @Override
    protected MyGoodPresenter getPresenter() {
        return new MyGoodPresenter(this);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle("我发布的产品")
                .setMenuIcon(R.mipmap.ic_my_good_menu_add)
                .setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        startActivity(GoodPublishActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        goodAdapter = new MyGoodAdapter();
        goodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row's Moment is looked up once by position, before the switch, and is shared by
            // all three actions, including the delayed delete confirmation.
            Moment data = goodAdapter.getData().get(position);

            switch (view.getId()) {

                case R.id.itemView:
                    GoodDetailActivity.goIntent(this, data.getnId());
                    break;
                case R.id.edit:
                    GoodPublishActivity.goIntent(this, data);
                    break;
                case R.id.delete:
                    OperateConfirmDialog.build(
                            mActivity,
                            "确定删除次产品？",
                            null,
                            "取消",
                            "确定",
                            isConfirm -> {
                                // Only a confirmed dialog deletes; the row stays in the list until
                                // onDeleteGoodSuccess reports the id back.
                                if (isConfirm)
                                    mPresenter.deleteMoment(data.getnId());
                            }
                    );
                    break;
            }
        });
        goodAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number is advanced before the request, so selectMyGood asks for the next
            // page and the success callback appends it rather than clearing.
            pageNo++;
            selectMyGood();
        });
        binding.recyclerView.setAdapter(goodAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    protected void loadData() {
        // Registration happens before the first refresh. Because the subscriber is sticky, an
        // EVENT_PUBLISH_GOOD already posted as sticky is delivered right away and can trigger one
        // more refresh.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        // Other EventName values are ignored; a publish event reloads from page 1 so the new
        // product appears.
        if (event == EventName.EVENT_PUBLISH_GOOD) {
            onRefresh();
        }
    }

    @Override
    public void onGetGoodListSuccess(List<Moment> data) {
        binding.refreshLayout.setRefreshing(false);
        // Only the first page replaces the list; later pages are appended after the rows already
        // shown.
        if (pageNo == 1)
            goodAdapter.getData().clear();

        int size = 0;
        if (data != null) {
            size = data.size();
            goodAdapter.addData(data);
        }

        // A short page means the end has been reached: with pageSize 10, a page of 7 items ends
        // load-more, while exactly 10 items keeps it open and the next scroll asks for another
        // page, which may come back empty. A null page counts as 0 items.
        if (size < pageSize)
            goodAdapter.getLoadMoreModule().loadMoreEnd();
        else goodAdapter.getLoadMoreModule().loadMoreComplete();

        showEmptyView(
                goodAdapter,
                R.mipmap.ic_empty,
                "暂无产品数据！",
                null,
                "发布产品",
                new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        startActivity(GoodPublishActivity.class);
                    }
                }
        );

        goodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteGoodSuccess(int momentId) {
        for (int i = 0; i < goodAdapter.getData().size(); i++) {
            // Removes only the first row with the returned id and stops there, so the list is left
            // as is when no row matches.
            if (goodAdapter.getData().get(i).getnId() == momentId) {
                goodAdapter.removeAt(i);
                return;
            }
        }
    }

    private void onRefresh() {
        pageNo = 1;
        selectMyGood();
    }

    private void selectMyGood() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        // The type and userId filters narrow the request to GOOD items owned by the current user,
        // whatever page is being fetched.
        params.put("type", String.valueOf(MomentType.GOOD.getValue()));
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));

        mPresenter.selectMyGood(params);
    }

}
