/*
 * Builds the "my" profile tab, which shows the signed-in user's avatar, name, VIP state,
 * verification badge and counts, and sends each tap to the matching screen. loadData registers
 * with EventBus, asks MyPresenter for the latest app version and the service phone, then calls
 * setLoginUI, which either resets the header for a guest or triggers selectUserinfo. The presenter
 * answers through the IMyView callbacks. These store the user, phone and version in fields that
 * the click handler and checkUpdate read later. Login, logout, follow, shield and other events
 * re-run setLoginUI or selectUserinfo, so the screen follows changes made on other screens.
 */
package com.app.smyy.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.AppVersion;
import com.app.smyy.bean.SystemDict;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.MyFragmentBinding;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.enums.RealNameIdentity;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.event.EventName;
import com.app.smyy.event.EventShieldUser;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.CollectActivity;
import com.app.smyy.view.activity.FansActivity;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.activity.FollowingActivity;
import com.app.smyy.view.activity.HelpCenterActivity;
import com.app.smyy.view.activity.MyFriendActivity;
import com.app.smyy.view.activity.MyGoodActivity;
import com.app.smyy.view.activity.MyMomentActivity;
import com.app.smyy.view.activity.OrderActivity;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.activity.PropMallActivity;
import com.app.smyy.view.activity.RealNameActivity;
import com.app.smyy.view.activity.SettingActivity;
import com.app.smyy.view.activity.ShieldActivity;
import com.app.smyy.view.activity.UserinfoEditActivity;
import com.app.smyy.view.activity.VipActivity;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.dialog.CallServicePhoneDialog;
import com.app.smyy.view.dialog.RealNameChooseIdentityDialog;
import com.app.smyy.view.fragment.ivew.IMyView;
import com.app.smyy.view.presenter.MyPresenter;
import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.text.ParseException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 我的
 */
public class MyFragment extends BaseFragment<MyFragmentBinding, MyPresenter> implements IMyView {
    /**
     * Storage permissions that checkUpdate asks for before the update dialog and download can
     * start.
     */
    private final String[] perms = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Last user delivered to onGetUserinfoSuccess; it stays null until the first load, so the
     * real-name click does nothing before then.
     */
    private Userinfo userinfo;
    /**
     * Set only by onGetServicePhoneSuccess and handed as-is to CallServicePhoneDialog; it holds
     * null until that callback runs.
     */
    private SystemDict servicePhone;
    /**
     * Latest version answer, possibly null; onGetAppVersionSuccess uses it for the new-version
     * dot, and checkUpdate reads it when the version row is tapped.
     */
    private AppVersion appVersion;

    /**
     * Passing this lets the presenter, used here as mPresenter, report results back through the
     * IMyView callbacks below.
     */
    @Override
    protected MyPresenter getPresenter() {
        return new MyPresenter(this);
    }

    @Override
    protected void initTitle() {
        // Lets ImmersionBar size the placeholder statusBar view so the content starts below the
        // system status bar.
        ImmersionBar.setStatusBarView(this, binding.statusBar);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Pull-to-refresh only reloads the user; the spinner is stopped later in dismiss.
        binding.refreshLayout.setOnRefreshListener(() -> mPresenter.selectUserinfo());
        // Prefixes the installed version name with the "current version" label.
        binding.versionName.setText("当前版本" + AppManager.getVersionName(mActivity));
        // Every clickable row shares the one onClick listener, which tells them apart by view id
        // in onMyClick.
        binding.avatar.setOnClickListener(onClick);
        binding.nickname.setOnClickListener(onClick);
        binding.userinfoEdit.setOnClickListener(onClick);
        binding.followingView.setOnClickListener(onClick);
        binding.fansView.setOnClickListener(onClick);
        binding.collectView.setOnClickListener(onClick);
        binding.realNameView.setOnClickListener(onClick);
        binding.orderView.setOnClickListener(onClick);
        binding.goodView.setOnClickListener(onClick);
        binding.myMoment.setOnClickListener(onClick);
        binding.propMall.setOnClickListener(onClick);
        binding.openVip.setOnClickListener(onClick);
        binding.vipButton.setOnClickListener(onClick);
        binding.settings.setOnClickListener(onClick);
        binding.userinfo.setOnClickListener(onClick);
        binding.userinfoEdit.setOnClickListener(onClick);
        binding.feedback.setOnClickListener(onClick);
        binding.helpCenter.setOnClickListener(onClick);
        binding.mainPage.setOnClickListener(onClick);
        binding.shieldView.setOnClickListener(onClick);
        binding.friendView.setOnClickListener(onClick);
        binding.versionView.setOnClickListener(onClick);
        binding.servicePhone.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // 注册事件总线
        EventBus.getDefault().register(this);
        // The version and phone requests do not depend on login, so they run on each load, while
        // setLoginUI decides whether user data is fetched.
        mPresenter.checkUpdate();
        mPresenter.selectServicePhone();
        setLoginUI();
    }

    /**
     * Single handler for all rows in this tab; the switch on the view id picks the screen, dialog
     * or login step.
     */
    @SuppressLint("NonConstantResourceId")
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.avatar:
                case R.id.nickname:
                case R.id.userinfoEdit:
                    // Opening the profile editor from the avatar, nickname or edit button needs a
                    // full login; otherwise the presenter starts login verification instead.
                    if (UserUtils.getInstance().isFullLogin()) {
                        startActivity(UserinfoEditActivity.class);
                    } else {
                        mPresenter.loginVerify();
                    }
                    break;
                case R.id.followingView:
                    startActivity(FollowingActivity.class);
                    break;
                case R.id.fansView:
                    startActivity(FansActivity.class);
                    break;
                case R.id.collectView:
                    startActivity(CollectActivity.class);
                    break;
                case R.id.realNameView:
                    // Picks the real-name form from the loaded user. An auth type of 3 opens the
                    // personal form. Otherwise a company auth of 3 opens the enterprise form for
                    // company type 1 or the business form for type 2, and opens nothing for other
                    // types. With neither, the user picks an identity in a dialog. Example:
                    // uAuthType 0, uCompanyAuth 3, uCompanyType 2 opens BUSINESS.
                    if (UserUtils.getInstance().isFullLogin()) {
                        // Returns without any action until onGetUserinfoSuccess has stored a user.
                        if (userinfo == null) return;
                        if (userinfo.getuAuthType() == 3) {
                            RealNameActivity.goIntent(mActivity, RealNameIdentity.PERSONAL);
                        } else if (userinfo.getuCompanyAuth() == 3) {
                            if (userinfo.getuCompanyType() == 1) {
                                RealNameActivity.goIntent(mActivity, RealNameIdentity.ENTERPRISE);
                            } else if (userinfo.getuCompanyType() == 2) {
                                RealNameActivity.goIntent(mActivity, RealNameIdentity.BUSINESS);
                            }
                        } else {
                            RealNameChooseIdentityDialog.build(mActivity,
                                    identity -> RealNameActivity.goIntent(mActivity, identity));
                        }
                    } else {
                        // A guest sees a login prompt toast and is then sent into login
                        // verification.
                        showToast("请登录");
                        mPresenter.loginVerify();
                    }
                    break;
                case R.id.orderView:
                    startActivity(OrderActivity.class);
                    break;
                case R.id.goodView:
                    startActivity(MyGoodActivity.class);
                    break;
                case R.id.myMoment:
                    startActivity(MyMomentActivity.class);
                    break;
                case R.id.propMall:
                    startActivity(PropMallActivity.class);
                    break;
                case R.id.openVip:
                case R.id.vipButton:
                    startActivity(VipActivity.class);
                    break;
                case R.id.settings:
                    startActivity(SettingActivity.class);
                    break;
                case R.id.userinfo:
                    // Unlike the avatar, nickname and edit cases, this row opens the editor
                    // without checking login first.
                    startActivity(UserinfoEditActivity.class);
                    break;
                case R.id.feedback:
                    FeedbackActivity.goIntent(mActivity, FeedbackType.FEEDBACK);
                    break;
                case R.id.helpCenter:
                    startActivity(HelpCenterActivity.class);
                    break;
                case R.id.mainPage:
                    // Opens the personal page for the current user's own id, taken from UserUtils
                    // rather than from the loaded userinfo.
                    PersonalMainPageActivity.goIntent(mActivity, UserUtils.getInstance().getUserId());
                    break;
                case R.id.shieldView:
                    startActivity(ShieldActivity.class);
                    break;
                case R.id.friendView:
                    startActivity(MyFriendActivity.class);
                    break;
                case R.id.versionView:
                    // Works from the cached appVersion and does not ask the server again.
                    checkUpdate();
                    break;
                case R.id.servicePhone:
                    // Passes whatever servicePhone holds, which is null until the phone request
                    // has succeeded.
                    CallServicePhoneDialog.build(mActivity, servicePhone);
                    break;
            }
        }
    };

    /**
     * Sticky subscription, so an EventName posted before the register call in loadData is still
     * delivered when registration happens. It runs on the main thread because it touches views.
     * Login and logout rebuild the whole header; the other listed events only reload the user.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_LOGIN_SUCCESS:
            case EVENT_LOGOUT:
                setLoginUI();
                break;
            case EVENT_REFRESH_USERINFO:
            case EVENT_PUBLISH_MOMENT:
            case EVENT_AGREE_FRIEND_APPLY:
                mPresenter.selectUserinfo();
                break;
        }
    }

    /**
     * Shielding a user changes the blocked count shown here, so the user data is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventShieldUser event) {
        mPresenter.selectUserinfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventFollowUser event) {
        mPresenter.selectUserinfo();
    }

    @Override
    public void dismiss() {
        // After the base handling, stops the spinner that pull-to-refresh may have started.
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * 获取客服电话成功
     */
    @Override
    public void onGetServicePhoneSuccess(SystemDict data) {
        // Keeps the phone for the click handler, then reveals the phone row and its divider line.
        servicePhone = data;
        binding.servicePhone.setVisibility(View.VISIBLE);
        binding.servicePhoneLine.setVisibility(View.VISIBLE);
    }

    /**
     * 加载用户数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onGetUserinfoSuccess(Userinfo data) {
        // 用户信息
        userinfo = data;
        // 用户头像
        Glide.with(App.getApp())
                .load(data.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(binding.avatar);
        // 用户昵称
        binding.nickname.setText(TextUtils.isEmpty(data.getuNickname()) ? StringUtils.telephoneMask(data.getuMobile()) : data.getuNickname());
        // 用户签名
        binding.signature.setText(data.getuSign());
        // 会员信息
        if (TextUtils.equals("y", data.getuIsMember())) {
            // Member branch, taken when getuIsMember equals "y". Shows the VIP background and
            // icon, and shows the end time parsed with yyyyMMddHHmmssDf and printed with
            // yyyyMMddDf, followed by the expiry word.
            binding.vipBack.setVisibility(View.VISIBLE);
            binding.vipIcon.setVisibility(View.VISIBLE);
            binding.vipPosterIcon.setImageResource(R.mipmap.ic_my_vip_normal);
            binding.vipTitle.setText(getString(R.string.app_name) + "VIP会员");
            // Any exception, including a null or unparseable end time, is only printed, so vipDesc
            // keeps whatever text it had before.
            try {
                binding.vipDesc.setText(DateUtils.yyyyMMddDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(data.getuMemberendtime()))) + "到期");
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.vipButton.setText("查看权益");
        } else {
            // Non-member branch: hides the VIP marks and switches the poster to its disabled
            // image.
            binding.vipBack.setVisibility(View.GONE);
            binding.vipIcon.setVisibility(View.GONE);
            binding.vipPosterIcon.setImageResource(R.mipmap.ic_my_vip_disable);
            // A non-member with an end time gets the "expired on" title and renewal wording; with
            // no end time the title and button offer opening VIP instead.
            if (data.getuMemberendtime() != null) {
                try {
                    // Only ParseException is caught here; when parsing fails, vipTitle keeps its
                    // previous text.
                    binding.vipTitle.setText("VIP已于" + DateUtils.yyyyMMddDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(data.getuMemberendtime()))) + "到期");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                binding.vipDesc.setText("续费后恢复VIP权益");
                binding.vipButton.setText("立即续费");
            } else {
                binding.vipTitle.setText("您还不是VIP会员");
                binding.vipDesc.setText("开通享受更多权益");
                binding.vipButton.setText("立即开通");
            }
        }
        // 设置用户认证标记
        switch (data.getVerifyType()) {
            // One badge image per verification type; any other value, including none, hides the
            // badge.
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
        // 好友数量
        binding.friendNumber.setText(String.valueOf(data.getFriendCount()));
        // 关注数量
        binding.followingNumber.setText(String.valueOf(data.getWatchCount()));
        // 粉丝数量
        binding.fansNumber.setText(String.valueOf(data.getFansCount()));
        // 发布作品数量
        binding.momentNumber.setText(String.valueOf(data.getNewsCount()));
        // 黑名单数量
        binding.shieldNumber.setText(String.valueOf(data.getBlackCount()));
    }

    /**
     * 获取app版本信息成功
     */
    @Override
    public void onGetAppVersionSuccess(AppVersion data) {
        // Stored even when null, so a later checkUpdate simply reports that the app is up to date.
        appVersion = data;
        if (data != null) {
            // A versionCode that fails to parse counts as 0, which keeps the dot hidden for any
            // positive installed version number. Example: server "12" against installed 11 shows
            // the dot, and "11" hides it.
            int updateVersion = 0;
            try {
                updateVersion = Integer.parseInt(data.getVersionCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (updateVersion > AppManager.getVersionNum(mActivity)) {
                binding.isNew.setVisibility(View.VISIBLE);
            } else {
                binding.isNew.setVisibility(View.GONE);
            }
        } else {
            binding.isNew.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the header between the signed-in and guest states. Signed in, it enables refresh,
     * shows the edit and main-page entries and fetches the user, whose callback fills in the rest.
     * As a guest, it disables refresh and resets the user-derived views to placeholders, so a
     * logout does not leave the previous account's data on screen.
     */
    private void setLoginUI() {
        if (UserUtils.getInstance().isFullLogin()) {
            binding.refreshLayout.setEnabled(true);
            binding.userinfoEdit.setVisibility(View.VISIBLE);
            binding.mainPage.setVisibility(View.VISIBLE);
            mPresenter.selectUserinfo();
        } else {
            binding.refreshLayout.setEnabled(false);
            // INVISIBLE keeps the edit entry's space in the layout, while mainPage below uses
            // GONE.
            binding.userinfoEdit.setVisibility(View.INVISIBLE);
            binding.avatar.setImageResource(R.mipmap.ic_avatar_default_holder);
            binding.nickname.setText("登录/注册");
            binding.signature.setText("登录后，解锁更多精彩");
            binding.vipIcon.setVisibility(View.GONE);
            binding.verifyType.setVisibility(View.GONE);
            binding.mainPage.setVisibility(View.GONE);
            // A dash in each count marks that there is no data without a login.
            binding.friendNumber.setText("-");
            binding.followingNumber.setText("-");
            binding.fansNumber.setText("-");
            binding.momentNumber.setText("-");
            binding.shieldNumber.setText("-");
            binding.vipBack.setVisibility(View.GONE);
            binding.vipPosterIcon.setImageResource(R.mipmap.ic_my_vip_disable);
            binding.vipTitle.setText("开通" + getString(R.string.app_name) + "VIP");
            binding.vipDesc.setText("会员独有标识、道具商城免费用");
            binding.vipButton.setText("立即开通");
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Reports "up to date" when no version was received, or when its parsed code is not above
        // the installed one. Example: code "5" against installed 5 shows the toast, while "6" asks
        // for storage permission and then shows the update dialog.
        if (appVersion == null) {
            showToast("已是最新版本！");
            return;
        }
        int updateVersion = 0;
        try {
            updateVersion = Integer.parseInt(appVersion.getVersionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (updateVersion <= AppManager.getVersionNum(mActivity)) {
            showToast("已是最新版本！");
            return;
        }
        // 获取存储权限
        getPermission(this, perms, getString(R.string.install_app_need_external_permission), 0, new OnPermissionsOperateListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onGrant() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("发现新版本");
                // Uses the server's change notes when they contain text, and otherwise a generic
                // message.
                if (!StringUtils.isNoChars(appVersion.getVersionDesc())) {
                    builder.setMessage("更新内容如下\n" + appVersion.getVersionDesc());
                } else {
                    builder.setMessage("更新了一些新的内容，赶快下载新版本去体验吧！");
                }
                // An isForce of 1 makes the dialog non-cancelable and drops the cancel button, so
                // only the update action remains.
                builder.setCancelable(appVersion.getIsForce() != 1);  // 强制更新时不可取消
                if (appVersion.getIsForce() != 1) {
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                }
                builder.setPositiveButton("立即更新", (dialog, which) -> {
                    // The APK is named from the app name and the server's version name, downloaded
                    // from its URL by the DownloadManager library.
                    dialog.dismiss();
                    showToast("开始下载");
                    // 下载安装APP
                    DownloadManager.getInstance(getActivity())
                            .setApkName(getString(R.string.app_name) + "_" + appVersion.getVersionName() + ".apk")
                            .setApkUrl(appVersion.getDownloadUrl())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .download();
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onDeny() {

            }
        });
    }
}
