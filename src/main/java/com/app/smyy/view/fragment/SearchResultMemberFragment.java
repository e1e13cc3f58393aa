/*
 * Searches users by a keyword and shows the matches as a paged list under a fixed header row that
 * opens the phone contacts screen. newInstance stores the keyword in the arguments, getIntentData
 * restores it, and searchUser sends it with each page to the presenter. Results come back through
 * onGetSearchResultFriendSuccess. Follow buttons call the presenter, but a row's follow state only
 * changes when an EventFollowUser event arrives over EventBus.
 */
package com.app.smyy.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.databinding.SearchResultMemberHeaderViewBinding;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.activity.TelephoneBookActivity;
import com.app.smyy.view.adapter.SearchMemberAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.fragment.ivew.ISearchResultMemberView;
import com.app.smyy.view.presenter.SearchResultMemberPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：搜索 - 用户 FRAG
 **/
public class SearchResultMemberFragment extends BaseFragment<RecyclerViewPageBinding, SearchResultMemberPresenter> implements ISearchResultMemberView {

    private String keyword;

    private static final String EXTRA_KEYWORD = "extra_keyword";

    /**
     * The keyword travels in the arguments; getIntentData reads it back, and it is sent with every
     * search request.
     */
    public static SearchResultMemberFragment newInstance(String keyword) {
        SearchResultMemberFragment fragment = new SearchResultMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SearchResultMemberPresenter getPresenter() {
        return new SearchResultMemberPresenter(this);
    }

    @Override
    protected boolean getIntentData(Bundle extras) {
        if (extras != null) {
            keyword = extras.getString(EXTRA_KEYWORD);
        }

        return super.getIntentData(extras);
    }

    private SearchMemberAdapter memberAdapter;
    private int pageNo = 1;
    private final int pageSize = 20;

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives keyword here, so getIntentData must already have set it; a null
        // keyword is passed through as is.
        memberAdapter = new SearchMemberAdapter(keyword);
        // The header is a single extra row above the results. Its clicks go through
        // OnNoFastClickListener into onMyClick, which opens the contacts screen.
        SearchResultMemberHeaderViewBinding headerViewBinding = SearchResultMemberHeaderViewBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        headerViewBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // 打开通讯录
                SearchResultMemberFragment.this.startActivity(TelephoneBookActivity.class);
            }
        });
        memberAdapter.setHeaderView(headerViewBinding.getRoot());
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.follow:
                    // isWatch 1 means the user is already followed, so unfollowing needs a
                    // confirmation while a follow is sent at once. The same presenter call is used
                    // for both. This handler leaves isWatch unchanged; the row flips when
                    // EventFollowUser arrives.
                    if (memberAdapter.getData().get(position).getIsWatch() == 1) {
                        OperateConfirmDialog.build(mActivity, "确定取消关注TA？", null, "取消", "确定", isConfirm -> {
                            if (isConfirm) {
                                mPresenter.followUser(memberAdapter.getData().get(position).getuId());
                            }
                        });
                    } else {
                        mPresenter.followUser(memberAdapter.getData().get(position).getuId());
                    }
                    break;
                case R.id.itemView:
                    PersonalMainPageActivity.goIntent(mActivity, memberAdapter.getData().get(position).getuId());
                    break;
            }
        });
        // Raising pageNo before the request makes the response append rather than replace.
        memberAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            searchUser();
        });
        binding.recyclerView.setAdapter(memberAdapter);
        // Hairline dividers of 0.5dp, inset 15dp on both sides.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_15))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .build());
    }

    @Override
    protected void loadData() {
        // Without this registration onFollowUserEvent is never called, and follow buttons keep
        // their old state.
        EventBus.getDefault().register(this);
        
        searchUser();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventFollowUser event) {
        for (int i = 0; i < memberAdapter.getData().size(); i++) {
            if (memberAdapter.getData().get(i).getuId() == event.getUserId()) {
                // Flips isWatch between 1 and 0 for the first row whose uId matches; only the user
                // id in the event is used.
                memberAdapter.getData().get(i).setIsWatch(memberAdapter.getData().get(i).getIsWatch() == 1 ? 0 : 1);
                // Data indexes and adapter positions differ by the number of header rows: with one
                // header, the user at data index 2 is redrawn at position 3.
                memberAdapter.notifyItemChanged(i + memberAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    @Override
    public void onGetSearchResultFriendSuccess(List<UserSimpleVoFans> userSimpleVoFansList) {
        if (pageNo == 1) {
            memberAdapter.getData().clear();
        }
        
        int elementNum = 0;
        if (userSimpleVoFansList != null) {
            elementNum = userSimpleVoFansList.size();
            memberAdapter.addData(userSimpleVoFansList);
        }

        // Paging stops after a page shorter than 20 or a null list; a full page of 20 allows the
        // next one.
        if (elementNum < pageSize) {
            memberAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            memberAdapter.getLoadMoreModule().loadMoreComplete();
        }
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索用户
     */
    private void searchUser() {
        HashMap<String, String> map = new HashMap<>();
        // The same keyword goes with every page, so all pages belong to one search.
        map.put("keyword", keyword);
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.searchUser(map);
    }
}
