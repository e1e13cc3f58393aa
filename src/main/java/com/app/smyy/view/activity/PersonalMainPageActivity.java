/*
 * Shows a user's profile page: a collapsing header with avatar, background, badges and labels
 * above two swipeable pages built for the same user id. The user id comes from the launch intent.
 * loadData asks the presenter for the user info, and for the friend relation when the profile is
 * not the logged-in user's own. The presenter answers through onGetUserinfoSuccess and
 * onGetFriendRelationSuccess, which fill the userinfo and relation fields that the click handlers
 * read. EventBus subscriptions refresh the data or flip the cached relation flags after follow,
 * shield and profile-update events.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.PersonalMainPageActivityBinding;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.event.EventName;
import com.app.smyy.event.EventShieldUser;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IPersonalMainPageView;
import com.app.smyy.view.adapter.FragmentStateAdapter2;
import com.app.smyy.view.adapter.PersonalMainLabelAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.AvatarShowDialog;
import com.app.smyy.view.dialog.GroupChatUserOperateDialog;
import com.app.smyy.view.fragment.PersonalMailGoodFragment;
import com.app.smyy.view.fragment.PersonalMainMomentFragment;
import com.app.smyy.view.presenter.PersonalMainPagePresenter;
import com.app.smyy.view.widget.navigation.util.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */

public class PersonalMainPageActivity extends BaseActivity<PersonalMainPageActivityBinding, PersonalMainPagePresenter> implements IPersonalMainPageView {

    /**
     * Intent key that goIntent writes and getIntentData reads, so both must use this same
     * constant.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * Id of the profile being viewed. It is set once from the intent, and 0 is treated as missing.
     */
    private int userId;

    /**
     * Null until the presenter delivers user info, so the click handlers check it before using it.
     */
    private Userinfo userinfo;

    /**
     * Permissions requested together before picking a background image. The camera is included
     * because the picker may also take a photo.
     */
    private final String[] chooseImageAlbumPerms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Follow and shield state toward the viewed user. It is only fetched for other users'
     * profiles, so it stays null on one's own page and until the fetch returns.
     */
    private FriendRelation relation;

    /**
     * Starts the profile page for the given user. removeActivity is called for this class first,
     * so opening profile after profile is not meant to pile up copies of this screen.
     */
    public static void goIntent(Context context, int userId) {
        AppManager.getAppManager().removeActivity(PersonalMainPageActivity.class);
        Intent it = new Intent(context, PersonalMainPageActivity.class);
        it.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(it);
    }

    @Override
    protected PersonalMainPagePresenter getPresenter() {
        return new PersonalMainPagePresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    /**
     * Returns false when the extra is absent or 0, because getIntExtra falls back to 0 in that
     * case.
     */
    @Override
    protected boolean getIntentData(Intent intent) {
        userId = intent.getIntExtra(EXTRA_USER_ID, 0);
        return userId != 0;
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarView(binding.statusBar).init();
    }

    @Override
    protected void initView() {
        // On one's own profile the overflow button is hidden and the change-background button is
        // shown; for any other user it is the reverse.
        if (userId == UserUtils.getInstance().getUserId()) {
            binding.more.setVisibility(View.GONE);
            binding.changeBack.setVisibility(View.VISIBLE);
        } else {
            binding.more.setVisibility(View.VISIBLE);
            binding.changeBack.setVisibility(View.GONE);
        }
        // Fades in the toolbar background as the header collapses and swaps icon and button
        // colours so they stay readable over the image or over the toolbar.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

            // verticalOffset runs from 0 (fully expanded) down to minus the total scroll range.
            // For example, with a range of 600 and an offset of -240, alpha is 0.4.
            float alpha = (float) Math.abs(verticalOffset) / (float) binding.appBarLayout.getTotalScrollRange();
            binding.statusBar.setAlpha(alpha);
            binding.toolbarBack.setAlpha(alpha);
            // Above 0.3 the toolbar is mostly opaque, so icons turn dark and the status bar uses
            // dark icons. At 0.4 this branch runs, and at 0.2 the white-icon branch runs.
            if (alpha > 0.3f) {
                binding.back.setColorFilter(ContextCompat.getColor(this, R.color.color_111111));
                binding.more.setColorFilter(ContextCompat.getColor(this, R.color.color_111111));
                binding.changeBack.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
                binding.changeBack.setTextColor(ContextCompat.getColor(this, R.color.white));
                StatusBarUtils.setStatusBarDarkIcon(this, true);
            } else {
                binding.back.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.more.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.changeBack.setBackgroundResource(R.drawable.solid_white_corner_15_selector);
                binding.changeBack.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
                StatusBarUtils.setStatusBarDarkIcon(this, false);
            }

            // The divider line appears only when the header is fully collapsed, that is, when the
            // offset equals the whole scroll range.
            if (alpha >= 1.0f) {
                binding.line.setVisibility(View.VISIBLE);
            } else {
                binding.line.setVisibility(View.INVISIBLE);
            }
        });

        // Page order matters: index 0 is the moment list and index 1 the good list, matching the
        // setCurrentItem calls in the click handler and the cases in initMagicIndicator.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(PersonalMainMomentFragment.newInstance(userId));
        mFragments.add(PersonalMailGoodFragment.newInstance(userId));
        FragmentStateAdapter2 pageAdapter = new FragmentStateAdapter2(this, mFragments);
        binding.viewPager.setAdapter(pageAdapter);
        // The limit equals the page count (2), so the neighbouring page is kept loaded and not
        // rebuilt on each swipe.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        // Restyles the tab headers whenever the page changes, whether by swiping or by tapping a
        // tab.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                initMagicIndicator();
            }
        });
        // Styles the tabs once for the initial page, because the callback does not fire until the
        // page changes.
        initMagicIndicator();

        binding.back.setOnClickListener(onClick);
        binding.more.setOnClickListener(onClick);
        binding.avatar.setOnClickListener(onClick);
        binding.followView.setOnClickListener(onClick);
        binding.fansView.setOnClickListener(onClick);
        binding.moment.setOnClickListener(onClick);
        binding.good.setOnClickListener(onClick);
        binding.headerView.setOnClickListener(onClick);
        binding.changeBack.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // Registering here also delivers any pending sticky EventName to onEvent right away.
        EventBus.getDefault().register(this);

        // The relation is only requested for other users, because the overflow dialog that needs
        // it is only reachable on their profiles.
        mPresenter.selectUserinfo(userId);
        if (userId != UserUtils.getInstance().getUserId()) {
            mPresenter.selectFriendRelation(userId);
        }
    }

    /**
     * OnNoFastClickListener routes every header and toolbar click through onMyClick.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.more:
                    // On one's own page the overflow opens the QR code screen. Otherwise it needs
                    // both userinfo and relation loaded before the operate dialog can be built.
                    if (userId == UserUtils.getInstance().getUserId()) {
                        startActivity(MyQrcodeActivity.class);
                    } else {
                        if (userinfo == null || relation == null) {
                            showToast("获取好友关系失败");
                            return;
                        }
                        GroupChatUserOperateDialog.build(mActivity, userId, relation, true, new GroupChatUserOperateDialog.OnOperateClickListener() {
                            @Override
                            public void onSendMessageClick() {
                                if (userinfo == null) {
                                    showToast("获取用户信息失败");
                                    return;
                                }
                                // The chat target id is the user id prefixed with "user-". For
                                // example, uId 42 gives "user-42".
                                ChatActivity.goIntent(PersonalMainPageActivity.this, "user-" + userinfo.getuId(), userinfo.getuNickname(), userinfo.getuHeadimg());
                            }

                            @Override
                            public void onAddFriendClick() {
                                FriendSendApplyActivity.goIntent(mActivity, userId);
                            }

                            @Override
                            public void onFollowClick() {
                                mPresenter.followUser(userId);
                            }

                            @Override
                            public void onShieldClick() {
                                mPresenter.shieldUser(userId);
                            }

                            @Override
                            public void onReportClick() {
                                FeedbackActivity.goIntent(mActivity, FeedbackType.USER, userId);
                            }
                        });
                    }
                    break;
                case R.id.avatar:
                    // The avatar preview opens only after user info has loaded and only when an
                    // avatar URL exists.
                    if (userinfo == null || userinfo.getuHeadimg() == null) {
                        return;
                    }
                    AvatarShowDialog.build(mActivity, userinfo.getuHeadimg());
                    break;
                case R.id.followView:
                    // The following and fans lists can only be opened from one's own profile. On
                    // other users' pages these taps do nothing.
                    if (userId != UserUtils.getInstance().getUserId()) {
                        return;
                    }
                    startActivity(FollowingActivity.class);
                    break;
                case R.id.fansView:
                    if (userId != UserUtils.getInstance().getUserId()) {
                        return;
                    }
                    startActivity(FansActivity.class);
                    break;
                case R.id.moment:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.good:
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.headerView:
                    if (userinfo == null) {
                        return;
                    }
                    UserBackImageActivity.goIntent(mActivity, userinfo);
                    break;
                case R.id.changeBack:
                    chooseBackImage();
                    break;
            }
        }
    };

    /**
     * Sticky, so a refresh posted while this screen was not registered is still received on
     * registration. Only the own profile reloads, since only its data changes on
     * EVENT_REFRESH_USERINFO.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_REFRESH_USERINFO:
                if (userId == UserUtils.getInstance().getUserId()) {
                    mPresenter.selectUserinfo(userId);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventFollowUser event) {
        // Events for other user ids are ignored. For the viewed user, the cached isWatch flag is
        // toggled locally instead of refetched, so the dialog reflects the new state next time it
        // opens.
        if (event.getUserId() == userId) {
            if (relation.getIsWatch() == 1) {
                relation.setIsWatch(0);
                showToast("已取消关注");
            } else {
                relation.setIsWatch(1);
                showToast("已关注");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventShieldUser event) {
        if (event.getUserId() == userId) {
            // Same local toggle as follow, applied to the isBlack flag: 1 becomes 0 with an
            // unshield toast, anything else becomes 1.
            if (relation.getIsBlack() == 1) {
                relation.setIsBlack(0);
                showToast("已取消屏蔽");
            } else {
                relation.setIsBlack(1);
                showToast("已屏蔽");
            }
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo data) {
        this.userinfo = data;
        // Without a background image, the avatar URL is loaded into the header background as a
        // fallback.
        Glide.with(App.getApp()).load(data.getuBackimg() == null ? data.getuHeadimg() : data.getuBackimg()).into(binding.backgroundImage);
        Glide.with(App.getApp()).load(data.getuHeadimg()).placeholder(R.mipmap.ic_avatar_default_holder).into(binding.avatar);
        // Shows the friend remark for this user, with the nickname passed as the fallback value.
        binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(data.getuId(), data.getuNickname()));
        binding.signature.setText(data.getuSign());
        // The VIP badge is shown only when the member flag equals exactly "y".
        if (TextUtils.equals("y", data.getuIsMember())) {
            binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            binding.vipIcon.setVisibility(View.GONE);
        }
        // Each verification type gets its own badge image. Any other value hides the badge.
        switch (data.getVerifyType()) {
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
        }

        //标签
        List<String> interestList = new ArrayList<>();

        // Labels are added in a fixed order: sex, age, address, then tags. For example, a male
        // user with a birthday, an address and two tags gets five labels: 男, the age followed by
        // 岁, the address, tag one, tag two.
        switch (data.getuSex()) {
            case MALE:
                interestList.add("男");
                break;
            case FEMALE:
                interestList.add("女");
                break;
        }
        // Age and address are skipped when StringUtils.isNoChars reports no characters.
        if (!StringUtils.isNoChars(data.getuBirthday())) {
            interestList.add(DateUtils.getAgeByBirth(data.getuBirthday()) + "岁");
        }
        if (!StringUtils.isNoChars(data.getAddress())) {
            interestList.add(data.getAddress());
        }

        if (ListUtils.isListNotEmpty(data.getTagList())) {
            for (int i = 0; i < data.getTagList().size(); i++) {
                interestList.add(data.getTagList().get(i).getUttTName());
            }
        }

        PersonalMainLabelAdapter interestAdapter = new PersonalMainLabelAdapter(interestList);
        binding.userLabelTfl.setAdapter(interestAdapter);
        // The label flow layout is hidden entirely when no label was produced.
        if (interestList.size() > 0) {
            binding.userLabelTfl.setVisibility(View.VISIBLE);
        } else {
            binding.userLabelTfl.setVisibility(View.GONE);
        }

        binding.followingNumber.setText(String.valueOf(data.getWatchCount()));
        binding.fansNumber.setText(String.valueOf(data.getFansCount()));
    }

    @Override
    public void onGetFriendRelationSuccess(FriendRelation data) {
        // Stores the relation that the overflow dialog and the follow and shield event handlers
        // use.
        this.relation = data;
    }

    /**
     * 选择背景图
     */
    private void chooseBackImage() {
        // The rationale text is shown when asking for camera and storage access. Denial is
        // ignored, so nothing happens and no image is chosen.
        getPermission(this, chooseImageAlbumPerms, "选择背景图需要获取相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                // The loaded userinfo is passed to the presenter's image chooser, which is reached
                // only from the change-background button visible on one's own profile.
                mPresenter.chooseAvatar(userinfo);
            }

            @Override
            public void onDeny() {
            }
        });
    }

    /**
     * 初始化切换栏
     */
    private void initMagicIndicator() {
        // Highlights the tab of the current page, 18sp in bold dark text with its indicator
        // visible, and sets the other tab to 16sp in normal grey with its indicator invisible.
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so the sp
                // scaling is not applied twice.
                binding.momentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_18));
                binding.momentText.getPaint().setFakeBoldText(true);
                binding.momentText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_111111));
                binding.momentTab.setVisibility(View.VISIBLE);
                binding.goodText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                binding.goodText.getPaint().setFakeBoldText(false);
                binding.goodText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.goodTab.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.momentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                binding.momentText.getPaint().setFakeBoldText(false);
                binding.momentText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.momentTab.setVisibility(View.INVISIBLE);
                binding.goodText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_18));
                binding.goodText.getPaint().setFakeBoldText(true);
                binding.goodText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_111111));
                binding.goodTab.setVisibility(View.VISIBLE);
                break;
        }
    }
}
