/*
 * Lists chat topics that match a search keyword, page by page, and asks the presenter to join a
 * topic's chatroom when a row is tapped. The keyword travels from newInstance through the fragment
 * arguments to getIntentData, then to the adapter and to each selectTopicList request. loadData
 * subscribes and fetches page 1, and load-more raises pageNo before fetching. A sticky
 * EVENT_REFRESH_TOPIC resets to page 1, and onGetTopicListSuccess replaces or appends rows
 * according to pageNo.
 */
package com.app.smyy.view.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Group;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.event.EventName;
import com.app.smyy.view.adapter.SearchTopicAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.ISearchResultTopicView;
import com.app.smyy.view.presenter.SearchResultTopicPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索话题
 */

public class SearchResultTopicFragment extends BaseFragment<RecyclerViewPageBinding, SearchResultTopicPresenter> implements ISearchResultTopicView {

    /**
     * Must match the key used in getIntentData, or the keyword reads back as null.
     */
    private static final String EXTRA_KEYWORD = "extra_keyword";

    public static SearchResultTopicFragment newInstance(String keyword) {
        SearchResultTopicFragment fragment = new SearchResultTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String keyword;
    /**
     * 1-based page number; it is raised by load-more and reset by the refresh event.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    private SearchTopicAdapter topicAdapter;

    @Override
    protected SearchResultTopicPresenter getPresenter() {
        return new SearchResultTopicPresenter(this);
    }

    @Override
    protected boolean getIntentData(Bundle bundle) {
        if (bundle != null) {
            keyword = bundle.getString(EXTRA_KEYWORD);
        }
        return super.getIntentData(bundle);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The adapter gets the keyword read in getIntentData, so that call must come first.
        topicAdapter = new SearchTopicAdapter(keyword);
        // The whole Group at the tapped position is handed to the presenter.
        topicAdapter.setOnItemClickListener((adapter, view, position) -> mPresenter.joinTopicChatroom(topicAdapter.getData().get(position)));
        // pageNo is raised before the request, so the response is treated as a page to append.
        topicAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectTopicList();
        });
        binding.recyclerView.setAdapter(topicAdapter);

        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_15))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .build());
    }

    @Override
    protected void loadData() {
        //注册订阅者
        EventBus.getDefault().register(this);
        selectTopicList();
    }

    /**
     * 接收EventBus事件
     *
     * @param eventName
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Because the subscription is sticky, a refresh event posted earlier with postSticky can
        // arrive right after registration in loadData. Any other EventName is ignored here.
        if (eventName == EventName.EVENT_REFRESH_TOPIC) {
            // Resetting to 1 makes the coming result replace the list instead of appending to it.
            pageNo = 1;
            selectTopicList();
        }
    }

    /**
     * 获取聊天室话题列表成功
     *
     * @param data
     */
    @Override
    public void onGetTopicListSuccess(List<Group> data) {
        // Page 1 clears old rows. A result shorter than pageSize ends paging; null counts as 0.
        // Example: 5 topics is fewer than 20, so loadMoreEnd is called.
        if (pageNo == 1) {
            topicAdapter.getData().clear();
        }
        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            topicAdapter.addData(data);
        }
        if (currentTotal < pageSize) {
            topicAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            topicAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty-state text is passed after every load, whatever the result.
        showEmptyView(topicAdapter, R.mipmap.ic_empty, "暂无话题！", null, null, null);
        topicAdapter.notifyDataSetChanged();
    }

    /**************************话题聊天部分****************************/

    /**
     * 查询聊天室话题
     */
    private void selectTopicList() {
        // The request always carries the current page, the page size and the keyword.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("keyword", keyword);
        mPresenter.selectTopicList(params);
    }
}
