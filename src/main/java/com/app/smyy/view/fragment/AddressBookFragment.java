/*
 * Shows the signed-in user's friends as a scrollable address book. Above the list sits a header
 * with shortcuts and a new-request badge, and beside it a letter index. onRefresh is the single
 * entry point. When the user is not fully logged in, it swaps the list for a login prompt.
 * Otherwise it restores the header and asks the presenter for the request count. The presenter
 * later calls onGetFriendApplyNumberSuccess and onGetFriendListSuccess to fill the badge and the
 * rows. Event bus messages about friend requests, login state, deletions and remarks trigger a
 * refresh, a badge recount or a redraw.
 */
package com.app.smyy.view.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.AddressBookFragmentBinding;
import com.app.smyy.databinding.AddressBookHeaderViewBinding;
import com.app.smyy.event.EventFriendDelete;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.FollowingActivity;
import com.app.smyy.view.activity.FriendApplyActivity;
import com.app.smyy.view.activity.GroupActivity;
import com.app.smyy.view.activity.TelephoneBookActivity;
import com.app.smyy.view.adapter.AddressBookAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.IAddressBookView;
import com.app.smyy.view.presenter.AddressBookPresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressBookFragment extends BaseFragment<AddressBookFragmentBinding, AddressBookPresenter> implements IAddressBookView {

    /**
     * Holds both the friend rows and the header; the row click and the letter scan look up friends
     * by position in its data list.
     */
    private AddressBookAdapter addressBookAdapter;
    /**
     * Inflated once in initView and kept, so onRefresh can re-attach the same header after the
     * logged-out path removed it.
     */
    private AddressBookHeaderViewBinding headerViewBinding;

    @Override
    protected AddressBookPresenter getPresenter() {
        return new AddressBookPresenter(this);
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.addressBookRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Passing the RecyclerView as parent with attach false gives the header proper layout
        // params without adding it to the list directly.
        headerViewBinding = AddressBookHeaderViewBinding.inflate(getLayoutInflater(), binding.addressBookRv, false);
        headerViewBinding.telephoneBook.setOnClickListener(onClick);
        addressBookAdapter = new AddressBookAdapter();
        addressBookAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.userView) {
                ChatUserMainActivity.goIntent(requireActivity(), addressBookAdapter.getData().get(position).getuId());
            }
        });
        addressBookAdapter.setHeaderView(headerViewBinding.getRoot());
        binding.addressBookRv.setAdapter(addressBookAdapter);
        // Each letter touched in the side bar is forwarded to scrollToPosition.
        binding.letterNavi.setOnSelectIndexItemListener(this::scrollToPosition);

        headerViewBinding.newFriendApplyView.setOnClickListener(onClick);
        headerViewBinding.groupView.setOnClickListener(onClick);
        headerViewBinding.followingView.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // Because onEvent is a sticky subscriber, registering here also delivers at once any
        // EventName that was posted as sticky earlier, so a login or logout that happened before
        // this fragment existed still takes effect.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner, which otherwise keeps turning after a load ends.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_READ_FRIEND_APPLY:
            case EVENT_DELETE_FRIEND_APPLY:
                // Reloads only the request badge, not the friend list.
                mPresenter.selectFriendApplyNumber(false);
                break;
            case EVENT_AGREE_FRIEND_APPLY:
            case EVENT_LOGOUT:
            case EVENT_LOGIN_SUCCESS:
                onRefresh();
                break;
            case EVENT_FRIEND_REMARK:
                // A changed remark only needs the existing rows redrawn; nothing is fetched again.
                addressBookAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendDeleteEvent(EventFriendDelete event) {
        onRefresh();
    }

    @Override
    public void onGetFriendApplyNumberSuccess(int total) {
        // Zero or negative totals hide the badge; INVISIBLE rather than GONE keeps the header
        // layout from shifting.
        if (total > 0) {
            headerViewBinding.newFriendApplyCount.setVisibility(View.VISIBLE);
            headerViewBinding.newFriendApplyCount.setText(String.valueOf(total));
        } else {
            headerViewBinding.newFriendApplyCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGetFriendListSuccess(List<UserSimpleVoFans> data) {
        // Old rows are dropped first so a repeated load replaces the list instead of appending to
        // it.
        addressBookAdapter.getData().clear();
        // "#" always comes first, then each friend's letter in list order
        Set<String> indexItems = new LinkedHashSet<>();
        indexItems.add("#");
        if (data != null) {
            addressBookAdapter.addData(data);
            for (int i = 0; i < addressBookAdapter.getData().size(); i++) {
                // The set drops repeats: friend letters A, A, B, D give the index #, A, B, D; with
                // null data the index is just #.
                indexItems.add(addressBookAdapter.getData().get(i).getLetter());
            }
        }
        binding.letterNavi.setIndexItems(new ArrayList<>(indexItems));
        addressBookAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on first load, on pull-to-refresh and on login, logout, request-accept and
     * friend-delete events.
     */
    private void onRefresh() {
        if (!UserUtils.getInstance().isFullLogin()) {
            dismiss();
            // Resets the badge through the same path a zero count from the presenter would take.
            onGetFriendApplyNumberSuccess(0);
            addressBookAdapter.getData().clear();
            // The header would count as an item and keep the prompt out.
            addressBookAdapter.removeAllHeaderView();
            showEmptyView(addressBookAdapter, R.mipmap.ic_empty, "登录后再使用", null, "去登录", new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    mPresenter.loginVerify();
                }
            });
            addressBookAdapter.notifyDataSetChanged();
        } else {
            // Undoes the logged-out state: the prompt goes and the header returns before anything
            // is requested.
            addressBookAdapter.removeEmptyView();
            addressBookAdapter.setHeaderView(headerViewBinding.getRoot());
            // Loading starts with the request count; rows are filled only when
            // onGetFriendListSuccess is called.
            mPresenter.selectFriendApplyNumber(true);
        }
    }

    /**
     * Shared by the four header entries; the clicked view's id picks the screen to open.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.followingView:
                    startActivity(FollowingActivity.class);
                    break;
                case R.id.groupView:
                    startActivity(GroupActivity.class);
                    break;
                case R.id.newFriendApplyView:
                    startActivity(FriendApplyActivity.class);
                    break;
                case R.id.telephoneBook:
                    startActivity(TelephoneBookActivity.class);
                    break;
            }
        }
    };

    /**
     * Takes the first friend whose letter equals the touched one. With one header row and the
     * first "B" at data index 3, the list scrolls to adapter position 4, with that row's top at
     * the list's top edge.
     */
    private void scrollToPosition(String letter) {
        int position = -1;
        for (int i = 0; i < addressBookAdapter.getData().size(); i++) {
            if (TextUtils.equals(letter, addressBookAdapter.getData().get(i).getLetter())) {
                position = i;
                break;
            }
        }
        // Unknown letters scroll to the top; known ones skip past the header
        ((LinearLayoutManager) Objects.requireNonNull(binding.addressBookRv.getLayoutManager()))
                .scrollToPositionWithOffset(position == -1 ? 0 : addressBookAdapter.getHeaderLayoutCount() + position, 0);
    }

}
