/*
 * Shows one incoming friend request passed in as a Serializable FriendApply extra. It displays the
 * sender's avatar, remark-or-nickname, member icon, verification badge, signature and the request
 * memo. loadData marks the request read when isRead is not 1. Tapping the user opens their main
 * page, and tapping agree sends the acceptance through FriendApplyDetailPresenter.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.FriendApply;
import com.app.smyy.databinding.FriendApplyDetailActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.FriendApplyDetailPresenter;
import com.bumptech.glide.Glide;

public class FriendApplyDetailActivity extends BaseActivity<FriendApplyDetailActivityBinding, FriendApplyDetailPresenter> {
    private static final String EXTRA_FRIEND_APPLY = "extra_friend_apply";
    private FriendApply friendApply;

    /**
     * The FriendApply is passed as a Serializable extra under EXTRA_FRIEND_APPLY and read back by
     * getIntentData.
     */
    public static void goIntent(Context context, FriendApply friendApply) {
        Intent it = new Intent(context, FriendApplyDetailActivity.class);
        it.putExtra(EXTRA_FRIEND_APPLY, friendApply);
        context.startActivity(it);
    }

    @Override
    protected FriendApplyDetailPresenter getPresenter() {
        return new FriendApplyDetailPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        friendApply = (FriendApply) intent.getSerializableExtra(EXTRA_FRIEND_APPLY);
        // Reports whether the extra was present; initView and loadData dereference friendApply
        // without further checks.
        return friendApply != null;
    }

    @Override
    protected void initView() {
        // Loaded with the application context, and the default avatar shows until the image
        // arrives or if loading fails.
        Glide
                .with(App.getApp())
                .load(friendApply.getUser().getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(binding.avatar);
        // A remark the current user set for this sender takes precedence, with the sender's
        // nickname passed as the fallback.
        binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(friendApply.getUser().getuId(), friendApply.getUser().getuNickname()));
        // The member icon shows only for the exact string "y"; any other value, including null,
        // hides it.
        if (TextUtils.equals("y", friendApply.getUser().getuIsMember())) {
            binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            binding.vipIcon.setVisibility(View.GONE);
        }
        // Each of the three verification types gets its own badge; every other value hides the
        // badge view.
        switch (friendApply.getUser().getVerifyType()) {
            case PERSONAL:
                binding.verifyType.setVisibility(View.VISIBLE);
                binding.verifyType.setImageResource(R.mipmap.ic_verify_type_person_badge);
                break;
            case ENTERPRISE:
                binding.verifyType.setVisibility(View.VISIBLE);
                binding.verifyType.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                break;
            case BUSINESS:
                binding.verifyType.setVisibility(View.VISIBLE);
                binding.verifyType.setImageResource(R.mipmap.ic_verify_type_business_badge);
                break;
            default:
                binding.verifyType.setVisibility(View.GONE);
                break;
        }
        binding.signature.setText(friendApply.getUser().getuSign());
        binding.memo.setText(friendApply.getMemo());
        binding.userView.setOnClickListener(onClick);
        binding.agree.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // Skips the read request when isRead is already 1, so reopening a read request makes no
        // extra call.
        if (friendApply.getIsRead() != 1) {
            mPresenter.readFriendApply(friendApply.getId());
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.userView:
                    PersonalMainPageActivity.goIntent(mActivity, friendApply.getUser().getuId());
                    break;
                case R.id.agree:
                    mPresenter.agreeFriendApply(friendApply.getId());
                    break;
            }
        }
    };
}
