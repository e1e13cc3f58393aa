/*
 * Shows account settings: a masked phone number, whether a WeChat account is linked, and the cache
 * size, with rows that open other settings pages, clear caches or log out. The WeChat row offers
 * to unbind when the stored user info has a union id or open id, and otherwise calls the
 * presenter's awakenWechat. A code from a sticky EventBus event is passed to bindWechat. The page
 * redraws from UserUtils whenever the "userinfo" preference changes. Bind and unbind results come
 * back through the ISettingView callbacks.
 */
package com.app.smyy.view.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.app.smyy.R;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.SettingActivityBinding;
import com.app.smyy.event.EventWechatRespResult;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.CacheUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.ISettingView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.presenter.SettingPresenter;
import com.luck.picture.lib.manager.PictureCacheManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 设置页面
 */
public class SettingActivity extends BaseActivity<SettingActivityBinding, SettingPresenter> implements ISettingView {
    /**
     * Created in loadData and kept in a field so the same instance can be unregistered in
     * onDestroy. SharedPreferences holds listeners only weakly, so this field also keeps the
     * listener alive.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener;
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.aboutUs://关于我们
                    startActivity(AboutUsActivity.class);
                    break;
                case R.id.clearCache://清空缓存
                    // Clears both the picture library's cache folders and the app caches, then
                    // sets the label directly instead of measuring again.
                    PictureCacheManager.deleteAllCacheDirFile(mActivity);
                    CacheUtils.clearAllCache(mActivity);
                    binding.cacheSize.setText("0KB");
                    showToast("缓存清除成功");
                    break;
                case R.id.logout://退出登录
                    // Logout runs only when confirm is chosen; cancel leaves the session as it is.
                    OperateConfirmDialog.build(mActivity, "确定退出登录？", null,
                            "取消", "确定", isConfirm -> {
                                if (isConfirm) {
                                    mPresenter.logout();
                                }
                            });
                    break;
                case R.id.privateSetting://隐私设置
                    startActivity(PrivateSettingActivity.class);
                    break;
                case R.id.telephoneView://更换电话号码
                    startActivity(UpdateTelephoneActivity.class);
                    break;
                case R.id.updatePassword://修改密码
                    startActivity(ForgetPasswordActivity.class);
                    break;
                case R.id.wechatView://微信绑定
                    // Treated as linked when isNoChars is false for the union id or for the open
                    // id; either one is enough, the same test fillPage uses.
                    Userinfo userinfo = UserUtils.getInstance().getUserinfo();
                    if (null != userinfo && (!StringUtils.isNoChars(userinfo.getuUninid())
                            || !StringUtils.isNoChars(userinfo.getuOpenid()))) {
                        OperateConfirmDialog.build(mActivity, "微信解除绑定", "解除绑定后将不能使用微信快捷登录",
                                "取消", "确定", isConfirm -> {
                                    if (isConfirm) {
                                        mPresenter.unbindWechat();
                                    }
                                });
                    } else {
                        // With no user info or with neither id set, awakenWechat is called;
                        // bindWechat is called later from onWechatRespEvent.
                        mPresenter.awakenWechat();
                    }
                    break;
            }
        }
    };

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initView() {
        fillPage();
        // The size string is shown exactly as CacheUtils returns it, measured once when the page
        // is built.
        binding.cacheSize.setText(CacheUtils.getTotalCacheSize(this));
        binding.telephoneView.setOnClickListener(onClick);
        binding.updatePassword.setOnClickListener(onClick);
        binding.privateSetting.setOnClickListener(onClick);
        binding.aboutUs.setOnClickListener(onClick);
        binding.clearCache.setOnClickListener(onClick);
        binding.wechatView.setOnClickListener(onClick);
        binding.logout.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // Any change to the "userinfo" key, whether made from this page or elsewhere, redraws the
        // phone and WeChat rows; other keys are ignored.
        sharedPreferenceChangeListener = (sharedPreferences, key) -> {
            if (TextUtils.equals(key, "userinfo")) {
                fillPage();
            }
        };
        UserUtils.getInstance().getSp().registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
        // Registers this page so onWechatRespEvent receives response events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Needed because the listener exists only once loadData has run.
        if (null != sharedPreferenceChangeListener) {
            UserUtils.getInstance().getSp().unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
        }
        super.onDestroy();
    }


    /**
     * Sticky, so the last event posted before registration is delivered as soon as the page
     * registers; MAIN mode runs the handler on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWechatRespEvent(EventWechatRespResult event) {
        // The code from the event goes straight to the presenter for binding.
        mPresenter.bindWechat(event.getCode());
    }

    /**
     * 解绑微信成功回调
     */
    @Override
    public void onUnbindWechatSuccess() {
        // Only the label changes here; fillPage may set it again the next time "userinfo" changes.
        binding.wechatStatus.setText("去绑定");
    }

    /**
     * 绑定微信成功回调
     */
    @Override
    public void onBindWechatSuccess() {
        // As with unbinding, only the label changes, and the stored user info is left to the
        // preference listener.
        binding.wechatStatus.setText("解除绑定");
    }

    /**
     * 填充页面数据
     */
    private void fillPage() {
        Userinfo userinfo = UserUtils.getInstance().getUserinfo();
        // Without user info nothing is filled in, and the rows keep their layout text.
        if (null != userinfo) {
            // The number is passed through telephoneMask rather than shown in full.
            binding.telephone.setText(StringUtils.telephoneMask(userinfo.getuMobile()));
            // Not linked only when both ids have no chars, the opposite of the test in the click
            // handler.
            if (StringUtils.isNoChars(userinfo.getuUninid())
                    && StringUtils.isNoChars(userinfo.getuOpenid())) {
                binding.wechatStatus.setText("去绑定");
            } else {
                binding.wechatStatus.setText("解除绑定");
            }
        }
    }
}
