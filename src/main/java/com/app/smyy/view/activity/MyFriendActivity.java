/*
 * Shows the signed-in user's friends with a letter index bar beside the list. loadData and
 * pull-to-refresh both call onRefresh, which asks the presenter for the friend list.
 * onGetFriendListSuccess replaces the adapter contents and rebuilds the index bar from the letters
 * found in the data. Tapping a letter in the bar calls scrollToPosition, which jumps to the first
 * friend carrying that letter.
 */
package com.app.smyy.view.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.MyFriendActivityBinding;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IMyFriendView;
import com.app.smyy.view.adapter.AddressBookAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.MyFriendPresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class MyFriendActivity extends BaseActivity<MyFriendActivityBinding, MyFriendPresenter> implements IMyFriendView {

    @Override
    protected MyFriendPresenter getPresenter() {
        return new MyFriendPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    private AddressBookAdapter addressBookAdapter;

    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.addressBookRv.setLayoutManager(new LinearLayoutManager(mActivity));
        addressBookAdapter = new AddressBookAdapter();
        addressBookAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.userView) {
                // The position comes from the adapter's click callback and is used to index
                // getData() directly, opening a chat screen for that friend's uId.
                ChatUserMainActivity.goIntent(MyFriendActivity.this, addressBookAdapter.getData().get(position).getuId());
            }
        });

        binding.addressBookRv.setAdapter(addressBookAdapter);
        binding.letterNavi.setOnSelectIndexItemListener(this::scrollToPosition);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Besides the base dismiss handling, this stops the pull-to-refresh spinner started by a
        // swipe.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetFriendListSuccess(List<UserSimpleVoFans> data) {
        addressBookAdapter.getData().clear();
        // A LinkedHashSet drops repeated letters and keeps first-seen order with "#" always first;
        // for friends with letters A, A, B the bar becomes [#, A, B], so the bar is sorted only if
        // the data arrives sorted.
        Set<String> letterSet = new LinkedHashSet<>();
        letterSet.add("#");
        if (data != null) {
            addressBookAdapter.addData(data);
            for (int i = 0; i < addressBookAdapter.getData().size(); i++) {
                letterSet.add(addressBookAdapter.getData().get(i).getLetter());
            }
        }
        binding.letterNavi.setIndexItems(new ArrayList<>(letterSet));

        showEmptyView(addressBookAdapter, R.mipmap.ic_empty, "暂无好友数据", null, null,null);
        addressBookAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        mPresenter.selectFriendList();
    }

    private void scrollToPosition(String letter) {
        // Linear search for the first friend whose letter matches; -1 means no friend has it, as
        // with "#" when no friend carries that letter, and the list then scrolls to the top. A
        // match is shifted by the header count because adapter positions include headers, so with
        // one header a match at data index 3 scrolls to position 4, and offset 0 puts that row at
        // the top.
        int targetPosition = -1;
        for (int i = 0; i < addressBookAdapter.getData().size(); i++) {
            if (TextUtils.equals(letter, addressBookAdapter.getData().get(i).getLetter())) {
                targetPosition = i;
                break;
            }
        }

        ((LinearLayoutManager) Objects.requireNonNull(binding.addressBookRv.getLayoutManager()))
                .scrollToPositionWithOffset(targetPosition == -1 ? 0 : addressBookAdapter.getHeaderLayoutCount() + targetPosition, 0);
    }

}
