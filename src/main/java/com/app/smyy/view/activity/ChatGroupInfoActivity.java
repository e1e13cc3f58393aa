/*
 * Group-chat info screen for one group id: header, member grid, mute switch, rename, avatar
 * change, invite, report, leave and disband. onRefresh asks the presenter for group details, and
 * onGetGroupDetailSuccess stores the Group and switches owner-only views on or off.
 * onGetGroupMemberSuccess fills the grid, and it reads that stored Group. Clicks and sticky
 * EventBus events send changes through the presenter and update the shown state. Many actions
 * compare group's owner id with the current user id, and they do nothing while group is still
 * null.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.GroupMember;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.ChatGroupInfoActivityBinding;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.event.EventGroupAvatarNameUpdate;
import com.app.smyy.event.EventGroupMemberDelete;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IChatGroupInfoView;
import com.app.smyy.view.adapter.ChatGroupInfoMemberAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.AvatarShowDialog;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.dialog.SingleLineInputDialog;
import com.app.smyy.view.presenter.ChatGroupInfoPresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des 聊天群信息界面
 */
public class ChatGroupInfoActivity extends BaseActivity<ChatGroupInfoActivityBinding, ChatGroupInfoPresenter>
        implements IChatGroupInfoView {


    /*

                                                    ------------对外方法------------

         */

    private static final String EXTRA_GROUP_ID = "extra_group_id";
    /**
     * Identifies the friend-picker result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_FRIEND = 2;

    public static void goIntent(Context context, int groupId) {
        // Asks AppManager to drop any tracked instance of this screen before starting a new one
        // for the given group.
        AppManager.getAppManager().removeActivity(ChatGroupInfoActivity.class);
        Intent intent = new Intent(context, ChatGroupInfoActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }


    /*

                                                    ------------成员变量------------

         */

    private ChatGroupInfoMemberAdapter memberAdapter;

    /**
     * The group shown. Zero means absent, see getIntentData.
     */
    private int groupId;
    /**
     * Null until onGetGroupDetailSuccess runs. Click handlers check for null before using it.
     */
    private Group group;

    private final String[] chooseImageAlbumPerms = new String[]{//选择相册需要相机和读写权限
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Full member list from the last member callback. The grid shows only a prefix of it.
     */
    private List<UserSimpleVo> allGroupMemberList;


    /*

                                                    ------------初始渲染------------

         */

    @Override
    protected ChatGroupInfoPresenter getPresenter() {
        return new ChatGroupInfoPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // A missing extra reads as 0, which is treated as an invalid intent.
        groupId = intent.getIntExtra(EXTRA_GROUP_ID, 0);
        return groupId != 0;
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Five columns. The member grid holds at most 20 cells, four full rows; see
        // onGetGroupMemberSuccess.
        binding.groupMemberRv.setLayoutManager(new GridLayoutManager(this, 5));
        memberAdapter = new ChatGroupInfoMemberAdapter();
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.add://邀请好友
                    // Passes the full member list to the picker. The chosen friends come back
                    // through REQUEST_CODE_CHOOSE_FRIEND.
                    ChooseFriendActivity.goIntent(ChatGroupInfoActivity.this, "邀请好友进群", allGroupMemberList, false, REQUEST_CODE_CHOOSE_FRIEND);
                    break;
                case R.id.avatar://好友信息
                    ChatUserMainActivity.goIntent(ChatGroupInfoActivity.this, memberAdapter.getData().get(position).getuId());
                    break;
                case R.id.delete://移除成员
                    // The extra true argument opens the member screen in the variant reached from
                    // the owner's remove cell.
                    ChatGroupMemberActivity.goIntent(mActivity, groupId, true);
                    break;
                default:
                    break;
            }
        });
        binding.groupMemberRv.setAdapter(memberAdapter);
        // Spacing comes from the dp_24 dimension, converted to whole pixels.
        binding.groupMemberRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_24)));
        binding.groupAvatarView.setOnClickListener(onClick);
        binding.groupAvatar.setOnClickListener(onClick);
        binding.groupNameView.setOnClickListener(onClick);
        binding.groupMemberView.setOnClickListener(onClick);
        binding.reportView.setOnClickListener(onClick);
        binding.groupMessageNoticeView.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
        binding.disband.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        // Registration comes first, so sticky events are delivered before or alongside the first
        // detail load.
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE_FRIEND && resultCode == RESULT_OK && data != null) {
            //邀请好友进群
            List<UserSimpleVoFans> friendList = (List<UserSimpleVoFans>) data.getSerializableExtra("extra_choosed_friend");
            inviteFriend2Group(friendList);
        }
    }

    @Override
    public void dismiss() {
        // Whenever dismiss runs, the pull-to-refresh spinner is stopped as well.
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }


    /*

                                                    ------------事件监听------------

         */

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.groupAvatarView:
                    // Only the owner, whose id equals group's gUid, may change the avatar. Others,
                    // or an unloaded group, get no reaction.
                    if (group == null || group.getgUid() != UserUtils.getInstance().getUserId()) {
                        return;
                    }
                    chooseAvatar();
                    break;
                case R.id.groupAvatar://群头像大图
                    if (group != null) {
                        AvatarShowDialog.build(mActivity, group.getAvatar());
                    }
                    break;
                case R.id.groupNameView://群名称
                    if (group != null && group.getgUid() == UserUtils.getInstance().getUserId()) {
                        // Pre-fills the dialog with the shown name. Non-owners get nothing,
                        // matching the hidden arrow from onGetGroupDetailSuccess.
                        SingleLineInputDialog.build(mActivity, "群名称", "请输入群名称", binding.groupName.getText().toString(), 10, "取消", "确定", content -> {
                            Map<String, Object> param = new HashMap<>();
                            param.put("id", groupId);
                            param.put("gTitle", content);
                            // The current avatar goes into the same map as the new title, so one
                            // save call carries both fields.
                            param.put("avatar", group.getAvatar());
                            mPresenter.saveGroupInfo(param);
                        });
                    }
                    break;
                case R.id.groupMemberView:
                    ChatGroupMemberActivity.goIntent(mActivity, groupId);
                    break;
                case R.id.reportView:
                    FeedbackActivity.goIntent(mActivity, FeedbackType.CHAT_ROOM, groupId);
                    break;
                case R.id.groupMessageNoticeView://免打扰
                    if (group == null) {
                        return;
                    }
                    // The switch is not flipped here. It is refreshed when EVENT_GROUP_MUTE_CHANGE
                    // arrives.
                    mPresenter.muteGroup(groupId, group.getgImId());
                    break;
                case R.id.delete://删除并退出群聊
                    OperateConfirmDialog.build(mActivity, "确定删除并退出群聊？", null, "取消", "确定", isConfirm -> {
                        // group is checked again inside the callback, because the dialog answers
                        // later.
                        if (isConfirm && group != null) {
                            mPresenter.exitGroup(groupId, group.getgImId());
                        }
                    });
                    break;
                case R.id.disband://解散群聊
                    OperateConfirmDialog.build(mActivity, "确定解散当前群聊？", null, "取消", "确定", isConfirm -> {
                        if (isConfirm && group != null) {
                            mPresenter.disbandGroup(groupId, group.getgImId());
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };


    /*

                                                    ------------EventBus------------

         */

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName event) {
        // Mute changes re-read the mute state from UserUtils by the group's IM id. Remark changes
        // only redraw the grid so new display names show.
        switch (event) {
            case EVENT_GROUP_MUTE_CHANGE:
                binding.groupMessageNoticeSwitch.setChecked(UserUtils.getInstance().isGroupMute(group.getgImId()));
                break;
            case EVENT_FRIEND_REMARK:
                memberAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGroupAvatarNameUpdateEvent(EventGroupAvatarNameUpdate event) {
        // Events for other groups are ignored.
        if (event.getGroupId() == groupId) {
            // A null field means that part is unchanged, so only non-null values update both group
            // and the views.
            if (event.getGroupAvatar() != null) {
                group.setAvatar(event.getGroupAvatar());
                Glide.with(App.getApp())
                        .load(event.getGroupAvatar())
                        .placeholder(R.mipmap.ic_group_avatar_default_holder)
                        .into(binding.groupAvatar);
            }
            if (event.getGroupName() != null) {
                group.setgTitle(event.getGroupName());
                binding.groupName.setText(event.getGroupName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGroupMemberDeleteEvent(EventGroupMemberDelete event) {
        // A member removal reloads this group's member list from the presenter.
        if (event.getGroupId() == groupId) {
            mPresenter.selectGroupMember(groupId);
        }
    }


    /*

                                                    ------------回调事件------------

         */

    @Override
    public void onGetGroupDetailSuccess(Group group) {
        // Stored before anything else, because clicks, events and the member callback all read
        // this field.
        this.group = group;
        // The title shows the member count, such as "群聊信息（12）" for count 12.
        initTitle("群聊信息（" + group.getCount() + "）");
        binding.groupName.setText(group.getgTitle());
        Glide.with(App.getApp())
                .load(group.getAvatar())
                .placeholder(R.mipmap.ic_group_avatar_default_holder)
                .into(binding.groupAvatar);
        binding.groupMessageNoticeSwitch.setChecked(UserUtils.getInstance().isGroupMute(group.getgImId()));
        // Owners get clickable backgrounds, arrows and the disband button.
        if (group.getgUid() == UserUtils.getInstance().getUserId()) {
            binding.groupNameView.setBackgroundResource(R.drawable.transparent_view_click_back);
            binding.groupNameToRight.setVisibility(View.VISIBLE);
            binding.groupAvatarView.setBackgroundResource(R.drawable.transparent_view_click_back);
            binding.groupAvatarToRight.setVisibility(View.VISIBLE);
            binding.disbandLine.setVisibility(View.VISIBLE);
            binding.disband.setVisibility(View.VISIBLE);

        } else {
            // Resource 0 clears the background, so the rows no longer look clickable.
            binding.groupNameView.setBackgroundResource(0);
            binding.groupNameToRight.setVisibility(View.GONE);
            binding.groupAvatarView.setBackgroundResource(0);
            binding.groupAvatarToRight.setVisibility(View.GONE);
            binding.disbandLine.setVisibility(View.GONE);
            binding.disband.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetGroupMemberSuccess(List<UserSimpleVoFans> allGroupMemberList) {
        // Copied into a new list so a null answer becomes empty.
        this.allGroupMemberList = new ArrayList<>();
        if (allGroupMemberList != null) {
            this.allGroupMemberList.addAll(allGroupMemberList);
        }
        int memberSize;
        // Leaves room for the action cells so the grid never exceeds 20. The owner gets 18 members
        // plus add and remove cells; others get 19 plus the add cell.
        if (UserUtils.getInstance().getUserId() == group.getgUid()) {
            memberSize = 18;
        } else {
            memberSize = 19;
        }
        memberAdapter.getData().clear();
        List<UserSimpleVo> tempMemberList = new ArrayList<>();
        if (ListUtils.isListNotEmpty(this.allGroupMemberList)) {
            // Takes the first min(size, memberSize) members. With 25 members, a non-owner sees 19;
            // with 7, all 7 are shown.
            tempMemberList.addAll(this.allGroupMemberList.subList(0, Math.min(this.allGroupMemberList.size(), memberSize)));
        }
        for (int i = 0; i < tempMemberList.size(); i++) {
            memberAdapter.addData(new GroupMember(tempMemberList.get(i)));
        }
        //添加成员按钮
        memberAdapter.addData(new GroupMember(1));
        // Uses group's gUid, so group must already be set by onGetGroupDetailSuccess.
        if (group.getgUid() == UserUtils.getInstance().getUserId()) {
            //群主可见的移除成员按钮
            memberAdapter.addData(new GroupMember(2));
        }
        memberAdapter.notifyDataSetChanged();
    }


    /*

                                                    ------------内部方法------------

         */

    private void onRefresh() {
        // Only details are requested here; the member grid is filled by its own callback.
        mPresenter.selectGroupDetail(groupId);
    }

    private void chooseAvatar() {
        // The avatar flow starts only after camera and storage permissions are granted.
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                Map<String, Object> param = new HashMap<>();
                param.put("id", groupId);
                // The current title and avatar go into the map so the presenter receives the whole
                // group info with the new image.
                param.put("gTitle", binding.groupName.getText().toString().trim());
                param.put("avatar", group.getAvatar());
                mPresenter.chooseAvatar(param);
            }

            // A denial does nothing.
            @Override
            public void onDeny() {

            }
        });
    }

    private void inviteFriend2Group(List<UserSimpleVoFans> friendList) {
        // Null or empty selections send no request.
        if (!ListUtils.isListNotEmpty(friendList)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        StringBuilder builder = new StringBuilder();
        // Joins user ids with commas and no trailing one: ids 3, 7, 9 give "3,7,9".
        for (int i = 0; i < friendList.size(); i++) {
            builder.append(friendList.get(i).getuId());
            if (i < friendList.size() - 1) {
                builder.append(",");
            }
        }
        // The StringBuilder object itself is put in the map, not a String built from it.
        params.put("userIds", builder);
        mPresenter.inviteFriend2Group(params);
    }
}
