/*
 * Lets the user choose one or several friends and returns them as the activity result. Callers
 * open it through goIntent, passing either a title and already-chosen friends (optionally locked)
 * or a single-selection flag. getIntentData turns the already-chosen friends into user ids. The
 * presenter's friend list is kept in friendList with check marks restored from those ids, and
 * setFriendList copies it, filtered by the keyword, into the adapter. Taps toggle check marks in
 * the adapter and setFriendCheckedList mirrors them into friendList; the confirm button in the
 * title bar returns getCheckedList.
 */
package com.app.smyy.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.ChooseFriendActivityBinding;
import com.app.smyy.databinding.NavigationBarMenuButtonBinding;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IChooseFriendView;
import com.app.smyy.view.adapter.ChooseFriendAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.ChooseFriendPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @describe：好友选择-activity
 */
public class ChooseFriendActivity extends BaseActivity<ChooseFriendActivityBinding, ChooseFriendPresenter> implements IChooseFriendView {

    public static final String EXTRA_CHOOSED_FRIEND = "extra_choosed_friend";
    public static final String EXTRA_SINGLE_MODE = "extra_single_mode";      // 是否单选
    private static final String EXTRA_CANCEL_ABLE = "extra_cancel_able";     // 已选的是否可以取消
    private static final String EXTRA_TITLE = "extra_title";
    /**
     * Defaults to false, and only the single-mode goIntent overload sets it, so the overloads that
     * pass already-chosen friends always open in multi-select.
     */
    private boolean isSingleMode;
    private String title;
    /**
     * Stays true unless a caller passes false; when false, already-chosen friends cannot be
     * unchecked and are left out of the returned list.
     */
    private boolean isCancelAble = true;

    private ChooseFriendAdapter friendAdapter;
    /**
     * User ids of the friends the caller passed in as already chosen; filled once in
     * getIntentData.
     */
    private final List<Integer> choosedUserIdList = new ArrayList<>();
    /**
     * Full friend list from the presenter and the owner of check state across keyword filtering,
     * while the adapter holds only the visible subset.
     */
    private final List<UserSimpleVoFans> friendList = new ArrayList<>();

    public static void goIntent(Activity activity, String title, List<UserSimpleVo> choosedFriends, int requestCode) {
        // Delegates with isCancelAble true, so already-chosen friends can be unchecked.
        goIntent(activity, title, choosedFriends, true, requestCode);
    }

    public static void goIntent(Activity context, String title, List<UserSimpleVo> choosedFriends, boolean isCancelAble, int requestCode) {
        Intent it = new Intent(context, ChooseFriendActivity.class);
        it.putExtra(EXTRA_TITLE, title);
        // The cast throws ClassCastException at runtime if the passed list type is not
        // Serializable.
        it.putExtra(EXTRA_CHOOSED_FRIEND, (Serializable) choosedFriends);
        it.putExtra(EXTRA_CANCEL_ABLE, isCancelAble);
        context.startActivityForResult(it, requestCode);
    }

    public static void goIntent(Activity activity, boolean isSingleMode, int requestCode) {
        Intent it = new Intent(activity, ChooseFriendActivity.class);
        it.putExtra(EXTRA_SINGLE_MODE, isSingleMode);
        activity.startActivityForResult(it, requestCode);
    }
    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected ChooseFriendPresenter getPresenter() {
        return new ChooseFriendPresenter(this);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // Passing the field as the default keeps false when the extra is absent.
        isSingleMode = intent.getBooleanExtra(EXTRA_SINGLE_MODE, isSingleMode);
        title = intent.getStringExtra(EXTRA_TITLE);
        // An absent extra gives null, which the emptiness check below skips.
        List<UserSimpleVo> list = (List<UserSimpleVo>) intent.getSerializableExtra(EXTRA_CHOOSED_FRIEND);
        if (ListUtils.isListNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                choosedUserIdList.add(list.get(i).getuId());
            }
        }
        isCancelAble = intent.getBooleanExtra(EXTRA_CANCEL_ABLE, isCancelAble);
        return super.getIntentData(intent);
    }

    @Override
    protected void initTitle() {
        // Falls back to the "选择好友" title when the caller passed none.
        NavigationBar bar =
                new NavigationBar.Builder(this).isDarkFont(true)
                        .setTitle((title == null) ? "选择好友" : title)
                        .setToolbarBack(R.color.color_f3f3f3).builder();
        // The default menu icon and menu text are hidden and replaced by an inflated "确定" confirm
        // button.
        LinearLayout ll = bar.getNavigationBarView().findViewById(R.id.toolbar_content);
        ll.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        ll.findViewById(R.id.menu_text).setVisibility(View.GONE);
        NavigationBarMenuButtonBinding binding = NavigationBarMenuButtonBinding.inflate(getLayoutInflater(), ll, false);
        binding.getRoot().setText("确定");
        binding.getRoot().setOnClickListener(v -> {
            // With nothing checked, a toast is shown and the screen stays open; otherwise the
            // checked friends are returned under EXTRA_CHOOSED_FRIEND with RESULT_OK.
            if (!ListUtils.isListNotEmpty(getCheckedList())) {
                showToast("请选择好友");
            } else {
                Intent it = new Intent();
                it.putExtra(EXTRA_CHOOSED_FRIEND, (Serializable) getCheckedList());
                setResult(RESULT_OK, it);
                finish();
            }
        });
        ll.addView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.keyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setFriendList();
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
                // Filtering runs only on the search key, but clearing the box restores the full
                // list at once.
                if (StringUtils.isNoChars(s.toString())) {
                    setFriendList();
                }
            }
        });
        binding.chooseFriendRv.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new ChooseFriendAdapter(isCancelAble, choosedUserIdList);
        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on locked already-chosen rows are ignored, so those rows stay checked.
            if (!isCancelAble && choosedUserIdList.contains(friendAdapter.getData().get(position).getuId()))
                return;

            if (isSingleMode) {
                // Single mode checks only the tapped visible row, and tapping it again keeps it
                // checked. setFriendCheckedList below also clears rows hidden by the current
                // filter.
                for (int i = 0; i < friendAdapter.getData().size(); i++) {
                    friendAdapter.getData().get(i).setChecked(i == position);
                }
                friendAdapter.notifyDataSetChanged();
            } else {
                friendAdapter.getData().get(position).setChecked(!friendAdapter.getData().get(position).isChecked());
                friendAdapter.notifyItemChanged(position);
            }

            // Mirrors the new state into friendList by user id, so check marks survive
            // re-filtering and getCheckedList sees them.
            setFriendCheckedList(friendAdapter.getData().get(position).getuId(),friendAdapter.getData().get(position).isChecked());
        });
        binding.chooseFriendRv.setAdapter(friendAdapter);
        binding.chooseFriendRv.addItemDecoration(
                new SpacesItemDecoration.Builder(this)
                        .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                        .color(ContextCompat.getColor(this, R.color.color_dddddd))
                        .paddingStart((int) getResources().getDimension(R.dimen.dp_95))
                        .lastLineVisible(true)
                        .build());
    }

    @Override
    protected void loadData() {
        mPresenter.selectFriendList();
    }

    @Override
    public void onGetFriendListSuccess(List<UserSimpleVoFans> data) {
        friendList.clear();
        // Null data leaves friendList empty.
        if (data != null) {
            friendList.addAll(data);
        }
        // Restores check marks from the caller's already-chosen ids before the first display.
        if(ListUtils.isListNotEmpty(choosedUserIdList)){
            for (int i = 0; i < friendList.size(); i++) {
                friendList.get(i).setChecked(choosedUserIdList.contains(friendList.get(i).getuId()));
            }
        }
        setFriendList();
    }

    private void setFriendList() {
        friendAdapter.getData().clear();
        // An empty keyword shows every friend. Otherwise a friend is shown when its nickname or
        // its remark from UserUtils contains the keyword as a case-sensitive substring; for
        // example, "an" matches "Dan" but not "AN".
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
            friendAdapter.addData(friendList);
        } else {
            for (int i = 0; i < friendList.size(); i++) {
                UserSimpleVoFans friend = friendList.get(i);
                // A null nickname becomes "" so the contains test below cannot throw on it.
                String nickname = (friend.getuNickname() == null) ? "" : friend.getuNickname();
                String remark = UserUtils.getInstance().getFriendRemarkByUserId(friend.getuId(), friend.getuNickname());
                if (nickname.contains(binding.keyword.getText().toString()) || remark.contains(binding.keyword.getText().toString())) {
                    friendAdapter.addData(friend);
                }
            }
        }
        showEmptyView(friendAdapter, R.mipmap.ic_empty, "暂无好友", null, null, null);
        friendAdapter.notifyDataSetChanged();
    }

    private void setFriendCheckedList(int userId, boolean isChecked){
        for (int i = 0; i < friendList.size(); i++) {
            // In single mode the loop visits every friend and keeps only the tapped id checked. In
            // multi mode it updates the matching friend and stops.
            if(isSingleMode){
                friendList.get(i).setChecked(friendList.get(i).getuId() == userId);
            }else{
                if(friendList.get(i).getuId() == userId){
                    friendList.get(i).setChecked(isChecked);
                    break;
                }
            }
        }
    }

    public List<UserSimpleVoFans> getCheckedList(){
        List<UserSimpleVoFans> checkedList = new ArrayList<>();
        for (int i = 0; i < friendList.size(); i++) {
            // A checked friend is returned unless it is locked. For example, with ids 1 and 2
            // already chosen, isCancelAble false and friend 3 checked, only friend 3 is returned;
            // with isCancelAble true, 1, 2 and 3 are returned if still checked.
            if (friendList.get(i).isChecked() && (isCancelAble || !choosedUserIdList.contains(friendList.get(i).getuId()))) {
                checkedList.add(friendList.get(i));
            }
        }

        return checkedList;
    }
}
