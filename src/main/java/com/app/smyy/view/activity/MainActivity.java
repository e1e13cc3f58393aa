package com.app.smyy.view.activity;

import android.Manifest;
import android.app.AlertDialog;

import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.model.LatLng;
import com.app.smyy.R;
import com.app.smyy.bean.AppVersion;
import com.app.smyy.constant.Constant;
import com.app.smyy.databinding.MainActivityBinding;
import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.event.EventMessageRead;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.LocationUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IMainView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.dialog.PublishTypeDialog;
import com.app.smyy.view.fragment.ChannelFragment;
import com.app.smyy.view.fragment.ChatFragment;
import com.app.smyy.view.fragment.CircleFragment;
import com.app.smyy.view.fragment.MyFragment;
import com.app.smyy.view.presenter.MainPresenter;
import com.app.smyy.view.widget.navigationBottom.BottomNavigationBar;
import com.app.smyy.view.widget.navigationBottom.interfaces.OnBottomNavigationClickListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.rxpermission.RxPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：通道、圈子、会话、我的 四个tab
 */
public class MainActivity extends BaseActivity<MainActivityBinding, MainPresenter>
        implements IMainView, OnBottomNavigationClickListener, EMMessageListener {

    // 定位权限
    public static String[] locationPerms = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    // 存储权限
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    // tab页面，按BottomNavigationBar的位置存放，首次选中时创建
    private final BaseFragment<?, ?>[] fragments = new BaseFragment<?, ?>[4];
    private BaseFragment<?, ?> currentFragment;
    // 会话未读数
    private int conversationUnreadCount;
    // 系统消息未读数
    private int systemUnreadCount;
    // 好友申请数
    private int friendApplyCount;

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        binding.bottomNavi.setOnBottomNavigationClickListener(this);
        binding.bottomNavi.setChecked(BottomNavigationBar.CHANNEL);
        showFragment(BottomNavigationBar.CHANNEL);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
        // 已授权则直接定位
        if (new RxPermissions(this).isGranted(locationPerms)) {
            location();
        }
        refreshUnreadCount();
        if (UserUtils.getInstance().isFullLogin()) {
            mPresenter.selectUserinfo();
        }
        mPresenter.checkUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onBackPressed() {
        // 先交给当前tab处理
        if (currentFragment != null && currentFragment.onHandleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onNavigationClick(int position) {
        showFragment(position);
        return true;
    }

    @Override
    public void onPublishClick() {
        PublishTypeDialog.build(this, new PublishTypeDialog.OnPublishTypeClickListener() {
            @Override
            public void onMomentPublish() {
                startActivity(MomentPublishActivity.class);
            }

            @Override
            public void onGoodPublish() {
                startActivity(GoodPublishActivity.class);
            }
        });
    }

    /**
     * 显示tab页面，隐藏其他页面（页面只创建一次）
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragments[position] == null) {
            switch (position) {
                case BottomNavigationBar.CHANNEL:
                    fragments[position] = new ChannelFragment();
                    break;
                case BottomNavigationBar.CIRCLE:
                    fragments[position] = new CircleFragment();
                    break;
                case BottomNavigationBar.CHAT:
                    fragments[position] = new ChatFragment();
                    break;
                default:
                    fragments[position] = new MyFragment();
                    break;
            }
            transaction.add(R.id.frameLayout, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragments[position];
    }

    /**
     * 刷新全部未读数（未登录时清空）
     */
    private void refreshUnreadCount() {
        if (UserUtils.getInstance().isFullLogin()) {
            mPresenter.selectCircleCount(true);
        } else {
            conversationUnreadCount = 0;
            systemUnreadCount = 0;
            friendApplyCount = 0;
            binding.bottomNavi.setCircleCount(0);
            setChatCountUI();
        }
    }

    private void setChatCountUI() {
        binding.bottomNavi.setChatCount(conversationUnreadCount + systemUnreadCount + friendApplyCount);
    }

    /**
     * 请求定位权限后定位
     */
    private void startLocation() {
        getPermission(this, locationPerms, getString(R.string.get_location_permissions_tip), 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                location();
            }

            @Override
            public void onDeny() {
            }
        });
    }

    /**
     * 定位，保存位置信息后通知定位完成
     */
    private void location() {
        LocationUtils.initLocation(this, true, aMapLocation -> {
            if (aMapLocation == null) return;
            Constant.latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            Constant.province = aMapLocation.getProvince();
            Constant.city = aMapLocation.getCity();
            Constant.district = aMapLocation.getDistrict();
            EventBus.getDefault().post(EventName.EVENT_LOCATION_FINISH);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_START_LOCATION:
                startLocation();
                break;
            case EVENT_LOGIN_SUCCESS:
                mPresenter.selectUserinfo();
                refreshUnreadCount();
                break;
            case EVENT_LOGOUT:
                refreshUnreadCount();
                break;
            case EVENT_REFRESH_USERINFO:
                mPresenter.selectUserinfo();
                break;
            case EVENT_READ_FRIEND_CIRCLE:
            case EVENT_READ_FOLLOW_CIRCLE:
                mPresenter.selectCircleCount(false);
                break;
            case EVENT_READ_FRIEND_APPLY:
            case EVENT_AGREE_FRIEND_APPLY:
            case EVENT_DELETE_FRIEND_APPLY:
                mPresenter.selectFriendApplyNumber(false);
                break;
            case EVENT_REFRESH_CONVERSATION:
                mPresenter.selectConversationUnreadCount();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(EventMessageRead event) {
        mPresenter.selectSystemUnreadCount(false);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // 收到新消息(世界频道除外)，刷新会话列表和未读数；延后执行，让已打开的聊天界面先标记已读
        binding.bottomNavi.post(() -> {
            for (EMMessage message : messages) {
                if (ChatConstant.worldChatroom == null || !message.conversationId().equals(ChatConstant.worldChatroom.getgImId())) {
                    EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
                    return;
                }
            }
        });
    }

    @Override
    public void onGetConversationUnreadCountSuccess(int data) {
        conversationUnreadCount = data;
        setChatCountUI();
    }

    @Override
    public void onGetFriendFollowCircleUnreadCountSuccess(int friendsCircleUnreadCount, int followCircleUnreadCount) {
        binding.bottomNavi.setCircleCount(friendsCircleUnreadCount + followCircleUnreadCount);
    }

    @Override
    public void onGetSystemMessageUnreadSuccess(int data) {
        systemUnreadCount = data;
        setChatCountUI();
    }

    @Override
    public void onGetFriendApplyCountSuccess(int data) {
        friendApplyCount = data;
        setChatCountUI();
    }

    /**
     * 有新版本时提示更新
     */
    @Override
    public void onGetAppVersionSuccess(AppVersion data) {
        if (data == null) return;
        int updateVersion = 0;
        try {
            updateVersion = Integer.parseInt(data.getVersionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (updateVersion <= AppManager.getVersionNum(this)) return;
        // 获取存储权限
        getPermission(this, perms, getString(R.string.install_app_need_external_permission), 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("发现新版本");
                if (!StringUtils.isNoChars(data.getVersionDesc())) {
                    builder.setMessage("更新内容如下\n" + data.getVersionDesc());
                } else {
                    builder.setMessage("更新了一些新的内容，赶快下载新版本去体验吧！");
                }
                builder.setCancelable(data.getIsForce() != 1);  // 强制更新时不可取消
                if (data.getIsForce() != 1) {
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                }
                builder.setPositiveButton("立即更新", (dialog, which) -> {
                    dialog.dismiss();
                    showToast("开始下载");
                    // 下载安装APP
                    DownloadManager.getInstance(mActivity)
                            .setApkName(getString(R.string.app_name) + "_" + data.getVersionName() + ".apk")
                            .setApkUrl(data.getDownloadUrl())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .download();
                });
                builder.create().show();
            }

            @Override
            public void onDeny() {
            }
        });
    }
}
