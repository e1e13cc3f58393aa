/*
 * Shows the members of one chat group and lets the user filter them by a keyword, open a member's
 * profile or, in edit mode, remove a member. loadData asks the presenter for the group's members.
 * onGetGroupMemberSuccess keeps the full result in memberList and rebuilds the adapter through
 * setMemberList. setMemberList also runs on every keyword edit, so the adapter always holds a
 * filtered view of memberList. The edit flag from the launching intent goes to the adapter, and
 * the remove row asks for confirmation before calling the presenter.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.ChatGroupMemberActivityBinding;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IChatGroupMemberView;
import com.app.smyy.view.adapter.ChatGroupMemberAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.presenter.ChatGroupMemberPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 群成员
 */
public class ChatGroupMemberActivity extends BaseActivity<ChatGroupMemberActivityBinding, ChatGroupMemberPresenter> implements IChatGroupMemberView {

    /**
     * Intent keys shared by goIntent and getIntentData, so both sides must keep using the same
     * constants.
     */
    private static final String EXTRA_GROUP_ID = "extra_group_id";
    private static final String EXTRA_IS_EDIT = "extra_is_edit";

    private int groupId;
    private boolean isEditMode;
    /**
     * Unfiltered member list from the last load; the adapter's own data is the filtered subset
     * rebuilt from this.
     */
    private final List<UserSimpleVoFans> memberList = new ArrayList<>();
    private ChatGroupMemberAdapter memberAdapter;


    /**
     * Opens the page in view-only mode; use the three-argument form to show remove actions.
     */
    public static void goIntent(Context context, int groupId) {
        goIntent(context, groupId, false);
    }

    public static void goIntent(Context context, int groupId, boolean isEdit) {
        Intent it = new Intent(context, ChatGroupMemberActivity.class);
        it.putExtra(EXTRA_GROUP_ID, groupId);
        it.putExtra(EXTRA_IS_EDIT, isEdit);
        context.startActivity(it);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected ChatGroupMemberPresenter getPresenter() {
        return new ChatGroupMemberPresenter(this);
    }

    @Override
    protected void initTitle() {
        // Shows a count of 0 until members arrive; onGetGroupMemberSuccess redraws the title with
        // the real count.
        setNavigationBar(0);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        groupId = intent.getIntExtra(EXTRA_GROUP_ID, 0);
        isEditMode = intent.getBooleanExtra(EXTRA_IS_EDIT, false);
        // getIntExtra falls back to 0, so a missing or zero group id makes this return false.
        return groupId != 0;
    }

    @Override
    protected void initView() {
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit, so clearing the box restores the whole list.
                setMemberList();
            }
        });


        binding.groupMemberRv.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new ChatGroupMemberAdapter(isEditMode);
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.itemView: {// 查看用户资料
                    // position indexes the adapter's filtered data, not memberList, so the user id
                    // must come from the adapter.
                    ChatUserMainActivity.goIntent(ChatGroupMemberActivity.this, memberAdapter.getData().get(position).getuId());
                }
                break;

                case R.id.remove: {
                    OperateConfirmDialog.build(mActivity, "确定移除该成员？", null, "取消", "确定", isConfirm -> {
                        if (isConfirm) {
                            // The member id is read from the adapter's data when the user
                            // confirms, not when the dialog opens.
                            mPresenter.removeMemberFromGroup(groupId, memberAdapter.getData().get(position).getuId());
                        }
                    });
                }
                break;
            }
        });
        binding.groupMemberRv.setAdapter(memberAdapter);

        binding.groupMemberRv.addItemDecoration(new SpacesItemDecoration.
                Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .lastLineVisible(true)
                .paddingStart((int) getResources().getDimension(R.dimen.dp_15))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .build());
    }

    @Override
    protected void loadData() {
        mPresenter.selectGroupMember(groupId);
    }

    @Override
    public void onGetGroupMemberSuccess(List<UserSimpleVoFans> data) {

        // A null result empties the list instead of keeping stale members.
        memberList.clear();
        if (data != null) {
            memberList.addAll(data);
        }
        // The title counts the full list, not the filtered one: with 12 members and a keyword
        // matching 3, it still reads 群成员（12）.
        setNavigationBar(memberList.size());

        setMemberList();
    }

    private void setMemberList() {
        memberAdapter.getData().clear();
        // requireNonNull throws if the field returns no Editable. Filtering is case-sensitive
        // substring matching (String.contains) against the text getFriendRemarkByUserId returns
        // for each member's id and nickname. For example, the keyword "an" keeps "Zhang" but not
        // "ZHANG".
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
            for (int i = 0; i < memberList.size(); i++) {
                if (UserUtils.getInstance().getFriendRemarkByUserId(memberList.get(i).getuId(), memberList.get(i).getuNickname())
                        .contains(binding.keyword.getText().toString())) {
                    memberAdapter.addData(memberList.get(i));
                }
            }
        } else {
            // With no keyword characters, every loaded member is shown in its original order.
            memberAdapter.addData(memberList);
        }

        showEmptyView(memberAdapter, R.mipmap.ic_empty, "暂无成员数据", null, null, null);
        // A full refresh is needed because the adapter's list was cleared and refilled directly.
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new navigation bar on each call, with the count inside full-width brackets.
     */
    private void setNavigationBar(int count) {
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle("群成员（" + count + "）")
                .setToolbarBack(R.color.color_f3f3f3)
                .builder();
    }
}
