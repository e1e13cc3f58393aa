/*
 * Shows topic chatrooms to a logged-in user, with keyword search, pull-to-refresh and paging, and
 * joins a chatroom when its row is tapped. Most refreshes go through onRefresh: users who are not
 * logged in get a login prompt in the empty view. Logged-in users first fetch chatroom
 * conversations with isContinue true, and the success callback then loads topic page 1. The
 * keyword is read from the search box at each request, so later pages use whatever text is
 * currently typed. EventBus events for login, logout, conversation and topic changes feed into
 * these same paths.
 */
package com.app.smyy.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Group;
import com.app.smyy.databinding.TopicGroupFragmentBinding;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.TopicCreateActivity;
import com.app.smyy.view.adapter.TopicGroupAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.ITopicGroupView;
import com.app.smyy.view.presenter.TopicGroupPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.hyphenate.chat.EMConversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题聊天
 */

public class TopicGroupFragment extends BaseFragment<TopicGroupFragmentBinding, TopicGroupPresenter> implements ITopicGroupView {

    /**
     * 1-based page number; refreshTopicList resets it and load-more raises it.
     */
    private int pageNo = 1;
    /**
     * Smaller than in the search lists, so here a page with fewer than 10 topics ends paging.
     */
    private final int pageSize = 10;

    private TopicGroupAdapter topicGroupAdapter;

    @Override
    protected TopicGroupPresenter getPresenter() {
        return new TopicGroupPresenter(this);
    }

    @Override
    protected void initView() {
        // The keyboard's search action starts a full refresh; other actions return false so their
        // default handling still runs.
        binding.keyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 搜索按键action
                onRefresh();
                return true;
            } else {
                return false;
            }
        });
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When StringUtils.isNoChars reports true for the edited text, the list refreshes
                // at once, without waiting for the search key.
                if (StringUtils.isNoChars(s.toString()))
                    onRefresh();
            }
        });
        // Pull-to-refresh takes the same login check and conversation-then-topics path.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.topicChatRv.setLayoutManager(new LinearLayoutManager(mActivity));

        topicGroupAdapter = new TopicGroupAdapter();
        topicGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only a tap on the conversationView child joins the chatroom; other children are
            // ignored.
            if (view.getId() == R.id.conversationView) { // 话题群组会话点击事件
                mPresenter.joinTopicChatroom(topicGroupAdapter.getData().get(position));
            }
        });
        // Later pages reuse the keyword currently in the search box, not the one used for page 1.
        topicGroupAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectTopicList();
        });
        binding.topicChatRv.setAdapter(topicGroupAdapter);

        binding.topicChatRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_15))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .build());
    }

    @Override
    protected void loadData() {
        //注册订阅者
        EventBus.getDefault().register(this);
        // The first load also passes through the login check in onRefresh.
        onRefresh();
    }

    /**
     * Besides the base behaviour, stops the pull-to-refresh spinner; onRefresh calls it for users
     * who are not logged in.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false); // 隐藏下拉刷新图标
    }

    /**
     * 接收EventBus事件
     *
     * @param eventName
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Login and logout go through the full refresh with its login check. A conversation
        // refresh only fetches conversations (false), while topic creation or refresh reloads page
        // 1 without fetching conversations. Other values do nothing.
        switch (eventName) {
            case EVENT_LOGIN_SUCCESS:
            case EVENT_LOGOUT:
                onRefresh();
                break;
            case EVENT_REFRESH_CONVERSATION:
                mPresenter.selectChatroomConversation(false);
                break;
            case EVENT_TOPIC_CREATE:
            case EVENT_REFRESH_TOPIC:
                refreshTopicList();
                break;
        }
    }

    /**
     * 获取聊天室会话列表成功
     *
     * @param conversationMap
     * @param isContinue
     */
    @Override
    public void onGetChatroomConversationSuccess(Map<String, EMConversation> conversationMap, boolean isContinue) {
        // True comes from onRefresh and goes on to load topic page 1; that branch does not pass
        // the map to the adapter. False only hands the map to the adapter.
        if (isContinue) {
            refreshTopicList();
        } else {
            topicGroupAdapter.setChatroomConversation(conversationMap);
        }
    }

    /**
     * 获取聊天室话题列表成功
     *
     * @param data
     */
    @Override
    public void onGetTopicListSuccess(List<Group> data) {
        // Page 1 replaces rows and later pages append them. A result shorter than 10 calls
        // loadMoreEnd; null counts as 0.
        if (pageNo == 1) {
            topicGroupAdapter.getData().clear();
        }
        int currentTotal = 0;
        if (data != null) {
            currentTotal = data.size();
            topicGroupAdapter.addData(data);
        }
        if (currentTotal < pageSize) {
            topicGroupAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            topicGroupAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Unlike the search lists, the empty state here offers a button that opens
        // TopicCreateActivity.
        showEmptyView(topicGroupAdapter, R.mipmap.ic_empty, "暂无话题！", null, "创建一个", new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(TopicCreateActivity.class);
            }
        });
        topicGroupAdapter.notifyDataSetChanged();
    }

    /**************************话题聊天部分****************************/

    private void onRefresh() {
        // For a user who is not logged in, the spinner is stopped, the rows are cleared, and a
        // login prompt is shown; the presenter is not queried.
        if (!UserUtils.getInstance().isFullLogin()) { // 未登录
            dismiss();
            topicGroupAdapter.getData().clear();
            showEmptyView(topicGroupAdapter, R.mipmap.ic_empty, "请登录后再浏览话题内容", null, "去登录", new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    mPresenter.loginVerify();
                }
            });
            topicGroupAdapter.notifyDataSetChanged();
        } else { // 已经登录
            // True tells onGetChatroomConversationSuccess to go on and load the topic list.
            mPresenter.selectChatroomConversation(true);
        }
    }

    /**
     * 刷新话题列表
     */
    private void refreshTopicList() {
        // Resetting to 1 makes the result replace the current rows.
        pageNo = 1;
        selectTopicList();
    }

    /**
     * 查询聊天室话题
     */
    private void selectTopicList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Empty text sends no keyword. The check runs on the untrimmed text, so typing only
        // spaces, for example "  ", passes it and sends keyword "".
        if (!TextUtils.isEmpty(Objects.requireNonNull(binding.keyword.getText()).toString())) {
            params.put("keyword", binding.keyword.getText().toString().trim());
        }
        mPresenter.selectTopicList(params);
    }
}
