/*
 * Shows another user's chat profile: avatar, remark or nickname, ID, region, signature, a strip of
 * moment images, and actions that depend on the friend relation. loadData registers with EventBus
 * and asks the presenter for the user. Results return through three callbacks that fill userinfo,
 * relation and the image strip. userinfo and relation stay null until those callbacks run, and
 * several click branches check for that. EventBus events for remark changes, shielding and friend
 * deletion either redraw from the cached data or fetch the user again.
 */
package com.app.smyy.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.ChatUserMainActivityBinding;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.event.EventFriendDelete;
import com.app.smyy.event.EventName;
import com.app.smyy.event.EventShieldUser;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IChatUserMainView;
import com.app.smyy.view.adapter.ChatUserMainCircleAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.dialog.SingleLineInputDialog;
import com.app.smyy.view.presenter.ChatUserMainPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天，用户主页
 */
public class ChatUserMainActivity extends BaseActivity<ChatUserMainActivityBinding, ChatUserMainPresenter> implements IChatUserMainView {

    private static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * Nonzero id of the profile being shown; it is also compared with the logged-in user's id to
     * decide whether the signature can be edited.
     */
    private int userId;
    private Userinfo userinfo;
    /**
     * Null before the relation arrives or when there is none; in that case every
     * relation-dependent row is hidden.
     */
    private FriendRelation relation;


    private ChatUserMainCircleAdapter circleAdapter;


    /**
     * Before starting a new page for this user id, it asks AppManager to remove the
     * ChatUserMainActivity it tracks, so opening a profile from a profile replaces it rather than
     * piling up.
     */
    public static void goIntent(Activity activity, int userId) {
        AppManager.getAppManager().removeActivity(ChatUserMainActivity.class);
        Intent it = new Intent(activity, ChatUserMainActivity.class);
        it.putExtra(EXTRA_USER_ID, userId);
        activity.startActivity(it);
    }

    @Override
    protected ChatUserMainPresenter getPresenter() {
        return new ChatUserMainPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        userId = intent.getIntExtra(EXTRA_USER_ID, 0);
        // A missing extra reads as 0, which makes this return false.
        return userId != 0;
    }

    @Override
    protected void initView() {

        binding.circleRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        circleAdapter = new ChatUserMainCircleAdapter();
        // Every thumbnail opens the same user's personal page, whatever its position.
        circleAdapter.setOnItemClickListener((adapter, view, position) -> PersonalMainPageActivity.goIntent(mActivity, userId));
        binding.circleRv.setAdapter(circleAdapter);
        binding.circleRv.addItemDecoration(new SpacesItemDecoration
                .Builder(this)
                .mode(1)
                .thickness((int) getResources().getDimension(R.dimen.dp_7_5))
                .color(Color.TRANSPARENT)
                .build());

        // All rows share one OnNoFastClickListener, so its rapid-click throttling applies to every
        // action.
        binding.remarkView.setOnClickListener(onClick);
        binding.deleteView.setOnClickListener(onClick);
        binding.shieldView.setOnClickListener(onClick);
        binding.report.setOnClickListener(onClick);


        binding.circleView.setOnClickListener(onClick);
        binding.basicInfoView.setOnClickListener(onClick);
        binding.signatureView.setOnClickListener(onClick);
        binding.sendMessage.setOnClickListener(onClick);
        binding.addFriend.setOnClickListener(onClick);

    }

    @Override
    protected void loadData() {
        // Registering before the request matters because the subscriber is sticky. EventBus
        // delivers the last sticky EventName right away, which may trigger a second
        // selectUserinfo.
        EventBus.getDefault().register(this);

        mPresenter.selectUserinfo(userId);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.remarkView: { // 设置备注
                    // The dialog is prefilled with the text currently shown, which is the nickname
                    // or "用户"+id when no remark exists. The new remark goes to the presenter for
                    // this user id.
                    SingleLineInputDialog.build(mActivity, "设置备注", "请输入好友备注", binding.remark.getText().toString(), 10,
                            "取消", "确定",
                            content -> mPresenter.setFriendRemark(userId, content));
                }
                break;

                case R.id.deleteView: { // 删除好友
                    OperateConfirmDialog.build(mActivity, 0, "确认删除好友？", "删除后将同时删除与该好友的聊天记录", "取消", "确定", isConfirm -> {
                        if (isConfirm) {
                            mPresenter.deleteFriend(userId);
                        }
                    });
                }
                break;

                case R.id.shieldView: {//是否屏蔽好友
                    // The shield row is hidden when relation is null, but the check also guards
                    // the isBlack read below.
                    if (relation == null) return;
                    String title;
                    String desc;
                    // isBlack 1 means the user is currently shielded, so the dialog offers to
                    // unshield. In both cases the presenter's shieldUser toggles the state, and
                    // onFollowUserEvent updates the switch.
                    if (relation.getIsBlack() == 1) {
                        title = "确定解除屏蔽？";
                        desc = null;
                    } else {
                        title = "确认屏蔽此人？";
                        desc = "屏蔽后，你将接收不了此人的消息";
                    }
                    OperateConfirmDialog.build(mActivity, 0, title, desc, "取消", "确定", isConfirm -> {
                        if (isConfirm) {
                            mPresenter.shieldUser(userId);
                        }
                    });
                }
                break;

                case R.id.report: {//举报该用户
                    FeedbackActivity.goIntent(mActivity, FeedbackType.USER, userId);
                }
                break;

                case R.id.circleView:
                case R.id.basicInfoView:
                    // 个人主页
                    PersonalMainPageActivity.goIntent(mActivity, userId);
                    break;

                case R.id.sendMessage:
                    // Without user info there is no id, name or avatar for the chat screen, so the
                    // page closes.
                    if (userinfo == null) {
                        showToast("获取用户信息失败");
                        finish();
                    } else {
                        // The conversation id is "user-" plus the user id (uId 42 gives
                        // "user-42"), and the title is the remark or nickname.
                        ChatActivity
                                .goIntent(ChatUserMainActivity.this, "user-" + userinfo.getuId(), UserUtils.getInstance().getFriendRemarkByUserId(userinfo.getuId(), userinfo.getuNickname()), userinfo.getuHeadimg());
                    }
                    break;

                case R.id.signatureView:
                    // Only your own profile opens the editor, matching the arrow that
                    // onGetUserinfoSuccess shows only for yourself.
                    if (userId != UserUtils.getInstance().getUserId()) return;
                    startActivity(UserinfoEditActivity.class);
                    break;

                case R.id.addFriend: {//添加好友
                    FriendSendApplyActivity.goIntent(mActivity, userId);
                }
                break;
            }

        }
    };

    /**
     * The remark change is redrawn from the cached userinfo without a new request, because the
     * remark is looked up through UserUtils on each render.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_REFRESH_USERINFO: // 刷新用户信息
                mPresenter.selectUserinfo(userId);
                break;

            case EVENT_FRIEND_REMARK: // 好友备注修改
                if (userinfo != null) {
                    onGetUserinfoSuccess(userinfo);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventShieldUser event) {
        if (event.getUserId() == userId) { // 需要设置屏蔽状态的用户，走下面的流程
            if (relation == null) return;
            // The flag is flipped locally instead of fetched again: isBlack 1 becomes 0 and the
            // switch turns off.
            relation.setIsBlack(relation.getIsBlack() == 1 ? 0 : 1);
            binding.isShield.setChecked(relation.getIsBlack() == 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendDeleteEvent(EventFriendDelete event) {
        if (event.getUserId() == userId) { // 需要删除好友的用户，走下面的流程
            // Fetching again lets the relation callback hide the friend-only rows after a
            // deletion.
            mPresenter.selectUserinfo(userId);
        }
    }


    @Override
    public void onGetUserinfoSuccess(Userinfo data) {
        this.userinfo = data;
        Glide.with(App.getApp()).load(data.getuHeadimg()).placeholder(R.mipmap.ic_avatar_default_holder).into(binding.avatar);
        // TextUtils.isEmpty treats both null and "" as no remark. When a remark exists it takes
        // the headline and the nickname moves into the info block.
        String remark = UserUtils.getInstance().getFriendRemarkByUserId(data.getuId());
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(remark)) {
            binding.remark.setText(remark);
            sb.append("昵称：").append(data.getuNickname()).append("\n");
        } else {
            binding.remark.setText(data.getuNickname() == null ? "用户" + data.getuId() : data.getuNickname());
        }

        // Example: remark "老王", nickname "Wang", uno 1001 and address "北京" give
        // "昵称：Wang\nID：1001\n地区：北京". With no remark, the first line is left out.
        sb.append("ID：").append(data.getUno());
        if (!StringUtils.isNoChars(data.getAddress())) {
            sb.append("\n").append("地区：").append(data.getAddress());
        }
        binding.info.setText(sb);

        binding.signature.setText(data.getuSign());

        // On your own profile the signature row gets an arrow and a click background; otherwise
        // resource 0 removes the background.
        if (userId == UserUtils.getInstance().getUserId()) {
            binding.signatureToRight.setVisibility(View.VISIBLE);
            binding.signatureView.setBackgroundResource(R.drawable.transparent_view_click_back);
        } else {
            binding.signatureToRight.setVisibility(View.GONE);
            binding.signatureView.setBackgroundResource(0);
        }
    }

    @Override
    public void onGetFriendRelationSuccess(FriendRelation data) {
        this.relation = data;
        // With no relation, every action row is hidden, including send message and add friend.
        if (data == null) {
            binding.remarkViewLine.setVisibility(View.GONE);
            binding.remarkView.setVisibility(View.GONE);

            binding.deleteLine.setVisibility(View.GONE);
            binding.deleteView.setVisibility(View.GONE);

            binding.shieldLine.setVisibility(View.GONE);
            binding.shieldView.setVisibility(View.GONE);

            binding.reportLine.setVisibility(View.GONE);
            binding.report.setVisibility(View.GONE);

            binding.sendMessage.setVisibility(View.GONE);

            binding.addFriendLine.setVisibility(View.GONE);
            binding.addFriend.setVisibility(View.GONE);
        } else {
            binding.shieldLine.setVisibility(View.VISIBLE);
            binding.shieldView.setVisibility(View.VISIBLE);
            binding.reportLine.setVisibility(View.VISIBLE);
            binding.report.setVisibility(View.VISIBLE);

            // Friends get remark, delete and "发消息". Non-friends get add friend, and the message
            // button ("私信TA") appears only when isTalk is 1.
            if (data.getIsFriend() == 1) {
                binding.remarkViewLine.setVisibility(View.VISIBLE);
                binding.remarkView.setVisibility(View.VISIBLE);

                binding.deleteLine.setVisibility(View.VISIBLE);
                binding.deleteView.setVisibility(View.VISIBLE);

                binding.sendMessage.setVisibility(View.VISIBLE);
                binding.sendMessageText.setText("发消息");

                binding.addFriendLine.setVisibility(View.GONE);
                binding.addFriend.setVisibility(View.GONE);
            } else {
                binding.remarkViewLine.setVisibility(View.GONE);
                binding.remarkView.setVisibility(View.GONE);

                binding.deleteLine.setVisibility(View.GONE);
                binding.deleteView.setVisibility(View.GONE);

                if (data.getIsTalk() == 1) {
                    binding.sendMessage.setVisibility(View.VISIBLE);
                } else {
                    binding.sendMessage.setVisibility(View.GONE);
                }
                binding.sendMessageText.setText("私信TA");

                binding.addFriendLine.setVisibility(View.VISIBLE);
                binding.addFriend.setVisibility(View.VISIBLE);
            }

            // Runs for friends and non-friends alike, so the switch always matches the loaded
            // isBlack.
            binding.isShield.setChecked(data.getIsBlack() == 1);
        }
    }

    @Override
    public void onGetMomentImageListSuccess(List<String> data) {
        // Cleared first so a null list leaves an empty strip rather than old images.
        circleAdapter.getData().clear();
        if (data != null) {
            circleAdapter.addData(data);
        }
        circleAdapter.notifyDataSetChanged();
    }

}
