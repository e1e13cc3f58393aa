/*
 * Shows one user's background image full screen, loading the avatar URL instead when the
 * background URL is null, and lets the viewer replace it only when that user is the signed-in one.
 * The Userinfo is passed in through an intent extra: goIntent writes it and getIntentData reads it
 * back before initView uses it. Tapping change first requests camera and storage permissions and,
 * once they are granted, hands the Userinfo to the presenter. onChangeBackImageSuccess reloads the
 * image view with the URL it is given.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.UserBackImageActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IUserBackImageView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.UserBackImagePresenter;
import com.bumptech.glide.Glide;

/**
 * 更换背景图
 */
public class UserBackImageActivity extends BaseActivity<UserBackImageActivityBinding, UserBackImagePresenter> implements IUserBackImageView {

    private Userinfo userinfo;

    /**
     * Camera and both storage permissions are requested together before an image can be picked.
     */
    private final String[] chooseImageAlbumPerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * goIntent and getIntentData must use this same key, or the Userinfo will not arrive.
     */
    private static final String EXTRA_USERINFO = "extra_userinfo";

    public static void goIntent(Context context, Userinfo userinfo) {
        Intent intent = new Intent(context, UserBackImageActivity.class);
        intent.putExtra(EXTRA_USERINFO, userinfo);
        context.startActivity(intent);
    }

    @Override
    protected UserBackImagePresenter getPresenter() {
        return new UserBackImagePresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // Returns false when the extra is missing, so initView only runs with a non-null userinfo.
        userinfo = (Userinfo) intent.getSerializableExtra(EXTRA_USERINFO);
        return userinfo != null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Only a null background URL falls back to the avatar; an empty string is loaded as it is.
        Glide.with(App.getApp())
                .load(userinfo.getuBackimg() == null ? userinfo.getuHeadimg() : userinfo.getuBackimg())
                .into(binding.backgroundImage);

        // The change button is shown only when the displayed user's id equals the signed-in user's
        // id.
        if (userinfo.getuId() == UserUtils.getInstance().getUserId()) {
            binding.change.setVisibility(View.VISIBLE);
        } else {
            binding.change.setVisibility(View.GONE);
        }

        binding.change.setOnClickListener(onClick);
        binding.back.setOnClickListener(onClick);
    }

    @Override
    public void onChangeBackImageSuccess(String url) {
        Glide.with(App.getApp())
                .load(url)
                .into(binding.backgroundImage);
    }

    /**
     * A single listener serves both buttons and dispatches on the view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.change:
                    chooseAvatar();
                    break;
            }
        }
    };

    private void chooseAvatar() {
        // Request code 0; if the permissions are denied, nothing happens and no image is picked.
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.chooseAvatar(userinfo);
            }

            @Override
            public void onDeny() {

            }
        });
    }
}
