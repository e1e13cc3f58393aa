/*
 * Form for creating a topic group, or editing one when a Group is passed in. It collects a name,
 * an introduction with a live length counter, and an avatar. The avatar's current source is kept
 * in binding.avatar's content description: a remote URL from the passed Group, or a local path
 * from the presenter's album picker via onGetAvatarPathSuccess. The Publish button added to the
 * navigation bar runs createTopic. createTopic checks the fields, then either hands the params and
 * local file to selectOssToken or sends them directly to the presenter's createTopic.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Group;
import com.app.smyy.databinding.NavigationBarMenuButtonBinding;
import com.app.smyy.databinding.TopicCreateActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.ITopicCreateView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.TopicCreatePresenter;
import com.app.smyy.view.widget.navigation.NavigationBar;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 创建话题页面
 */
public class TopicCreateActivity extends BaseActivity<TopicCreateActivityBinding, TopicCreatePresenter> implements ITopicCreateView {
    //额外参数-话题
    private static final String EXTRA_GROUP = "extra_group";

    //话题
    private Group group;

    /**
     * All three permissions are requested together before the album picker opens.
     */
    private final String[] chooseImageAlbumPerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void goIntent(Context context, Group group) {
        Intent intent = new Intent(context, TopicCreateActivity.class);
        intent.putExtra(EXTRA_GROUP, group);
        context.startActivity(intent);
    }

    @Override
    protected TopicCreatePresenter getPresenter() {
        return new TopicCreatePresenter(this);
    }

    @Override
    protected boolean isLogin() {
        // This screen needs a full login, not whatever the base class checks by default.
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        group = (Group) intent.getSerializableExtra(EXTRA_GROUP);
        // Group is optional: null means a new topic, and the result is left to the base class.
        return super.getIntentData(intent);
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle("创建话题").showBottomShadow(0)
                .builder();
        // The cast assumes toolbar_content is a LinearLayout in the navigation bar layout.
        LinearLayout toolbarContent = (LinearLayout) navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
        // Hides the built-in menu icon and text so the custom Publish button is the only menu
        // item.
        toolbarContent.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        toolbarContent.findViewById(R.id.menu_text).setVisibility(View.GONE);
        //设置菜单->发布
        NavigationBarMenuButtonBinding saveButtonBinding = NavigationBarMenuButtonBinding.inflate(getLayoutInflater(), toolbarContent, false);
        saveButtonBinding.getRoot().setText("发布");
        saveButtonBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                createTopic();
            }
        });
        toolbarContent.addView(saveButtonBinding.getRoot());
    }

    @Override
    protected void initView() {
        //输入框文本变化监听
        binding.introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200; for example 37 characters shows "37/200".
                binding.inputLength.setText(s.length() + "/200");
            }
        });

        binding.avatarView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                openAlbum();
            }
        });

        //群头像
        if (group != null) {
            // The content description holds the avatar source; createTopic later reads it to
            // decide whether an upload is needed.
            binding.avatar.setContentDescription(group.getAvatar());
            // Loads with the application context and shows the default group image until the image
            // arrives or if it fails.
            Glide.with(App.getApp()).load(group.getAvatar()).placeholder(R.mipmap.ic_group_avatar_default_holder).into(binding.avatar);

            binding.topicName.setText(group.getgTitle());
            binding.introduce.setText(group.getgMemo());
        }
    }

    /**
     * 选择的头像文件路径
     *
     * @param path 图片文件路径
     */
    @Override
    public void onGetAvatarPathSuccess(String path) {
        // Replacing the remote URL with a local path makes createTopic take the upload branch on
        // Publish.
        binding.avatar.setContentDescription(path);
        Glide.with(App.getApp()).load(path).placeholder(R.mipmap.ic_group_avatar_default_holder).into(binding.avatar);
    }

    /**
     * 从相册选择图片
     */
    private void openAlbum() {
        // Request code 0; if permission is denied, nothing happens.
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.openAlbum();
            }

            @Override
            public void onDeny() {
            }
        });
    }


    /**
     * 创建话题
     */
    private void createTopic() {
        // The checks run in order, name then introduction, and the first blank field stops with
        // its toast.
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.topicName.getText()).toString())) {
            showToast("请输入话题名称");
        } else if (StringUtils.isNoChars(Objects.requireNonNull(binding.introduce.getText()).toString())) {
            showToast("请输入话题简介");
        } else {
            Map<String, Object> params = new HashMap<>();
            //修改时
            if (group != null && group.getgId() != 0) {
                params.put("id", group.getgId());
            }
            params.put("name", binding.topicName.getText().toString().trim());
            params.put("description", binding.introduce.getText().toString().trim());

            if (!TextUtils.isEmpty(binding.avatar.getContentDescription()) && !binding.avatar.getContentDescription().toString().startsWith("http")) {
                mPresenter.selectOssToken(params, binding.avatar.getContentDescription().toString());
            } else {
                // A remote URL that is still unchanged is sent as is, with no upload.
                if (!TextUtils.isEmpty(binding.avatar.getContentDescription()) && binding.avatar.getContentDescription().toString().startsWith("http")) {
                    params.put("avatar", binding.avatar.getContentDescription().toString());
                }
                mPresenter.createTopic(params);
            }
        }
    }
}
