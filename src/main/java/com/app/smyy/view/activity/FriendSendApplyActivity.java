/*
 * Sends a friend request to the user whose int id arrives as an intent extra, with an optional
 * memo and remark. The memo field starts prefilled with the current user's nickname after the "我是"
 * prefix. Tapping send builds the parameter map and hands it to FriendSendApplyPresenter.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.smyy.databinding.FriendSendApplyActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IFriendSendApplyView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.FriendSendApplyPresenter;

import java.util.HashMap;
import java.util.Map;

public class FriendSendApplyActivity extends BaseActivity<FriendSendApplyActivityBinding, FriendSendApplyPresenter> implements IFriendSendApplyView {
    private static final String EXTRA_USER_ID = "extra_user_id";
    private int userId;

    public static void goIntent(Context context, int userId) {
        Intent it = new Intent(context, FriendSendApplyActivity.class);
        it.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(it);
    }

    @Override
    protected FriendSendApplyPresenter getPresenter() {
        return new FriendSendApplyPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        userId = intent.getIntExtra(EXTRA_USER_ID, 0);
        // 0 is the default for a missing extra, so an id of 0 is treated the same as no id.
        return userId != 0;
    }

    @Override
    protected void initView() {
        // The memo is prefilled only when the profile nickname has characters; otherwise the field
        // keeps its layout default.
        if (!StringUtils.isNoChars(UserUtils.getInstance().getUserinfo().getuNickname())) {
            binding.memo.setText("我是" + UserUtils.getInstance().getUserinfo().getuNickname());
        }
        binding.send.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                sendFriendApply();
            }
        });
    }

    private void sendFriendApply() {
        // Values are Objects so userId goes in as an int, not a String. memo and remark are added,
        // trimmed, only when StringUtils.isNoChars reports text; otherwise the keys are left out
        // entirely.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        if (!StringUtils.isNoChars(binding.memo.getText().toString())) {
            params.put("memo", binding.memo.getText().toString().trim());
        }
        if (!StringUtils.isNoChars(binding.remark.getText().toString())) {
            params.put("remark", binding.remark.getText().toString().trim());
        }
        mPresenter.sendFriendApply(params);
    }
}
