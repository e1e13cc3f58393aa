/*
 * Supplies a generic base screen that inflates its view binding by reflection and then runs a
 * fixed startup sequence of overridable hooks. onCreate registers the activity with AppManager,
 * creates the presenter and checks isLogin. It then inflates the binding, sets it as content and
 * reads the launch intent through getIntentData; only when that succeeds does it run initTitle,
 * initView and loadData, in that order. onDestroy undoes the AppManager registration and any
 * EventBus registration. The other methods implement the shared view interface used by presenters:
 * loading dialog, toasts, token expiry, empty list views and runtime permission requests.
 */
package com.app.smyy.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;
import com.app.smyy.bean.BaseDataSimple;
import com.app.smyy.databinding.EmptyViewBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.PermissionIntentUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.LoginCheckActivity;
import com.app.smyy.view.base.iview.IBaseActivityView;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.dialog.LoadingDialog;
import com.app.smyy.view.dialog.TokenInvalidDialog;
import com.app.smyy.view.toast.ToastUtils;
import com.app.smyy.view.widget.navigation.NavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxpermission.RxPermissions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * initBiding only reads the type arguments of the direct superclass, so the class that extends
 * BaseActivity must name a concrete binding class as T, one that has a static
 * inflate(LayoutInflater) method.
 */
public abstract class BaseActivity<T extends ViewBinding, P extends BasePresenter> extends AppCompatActivity implements IBaseActivityView {

    private static final String TAG = "BaseActivity";

    /**
     * Static, so a single value is shared by every activity instance for as long as the process
     * lives.
     */
    public static String conversationId;

    public T binding;
    public P mPresenter;
    /**
     * Set to this in onCreate. getContext, the dialogs and the toasts all go through it, so those
     * calls need onCreate to have run first.
     */
    public BaseActivity<? extends ViewBinding, ? extends BasePresenter> mActivity;
    private String title;

    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Registration happens before the login check, so the removeActivity call in onDestroy
        // also has a matching entry when the activity finishes early.
        AppManager.getAppManager().addActivity(this);

        // The presenter exists even when the login check below finishes the activity. The default
        // getPresenter casts a plain BasePresenter to P, so a subclass with a more specific
        // presenter type must override it.
        mPresenter = getPresenter();

        // The login check defaults to true. When an override returns false, the activity shows a
        // prompt, opens LoginCheckActivity and finishes before any binding is inflated.
        if (!isLogin()) {
            showToast("请登录");
            startActivity(LoginCheckActivity.class);
            finish();
            return;
        }

        this.savedInstanceState = savedInstanceState;
        initBiding();
        // If reflection fails, initBiding leaves binding null, and the activity finishes instead
        // of calling setContentView with nothing.
        if (binding == null) {
            finish();
            return;
        }
        setContentView(binding.getRoot());
        // If getIntentData returns false, the activity shows the jump_empty_param message and
        // finishes without running any view hooks. The title is read from getTitle() before
        // initTitle uses it.
        if (getIntentData(getIntent())) {
            title = getTitle().toString();
            initTitle();
            initView();
            loadData();
        } else {
            showToast(R.string.jump_empty_param);
            finish();
        }
    }

    /**
     * 反射实例化binding
     */
    @SuppressWarnings("unchecked")
    protected void initBiding() {
        // For a subclass declared as BaseActivity<ActivityMainBinding, MainPresenter>, argument
        // [0] is ActivityMainBinding, and its static inflate(LayoutInflater) is invoked with a
        // null receiver. Any reflection failure is only printed, and binding stays null.
        Class<?> childClazz = getClass();
        Type superType = childClazz.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            try {
                Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
                Class<T> clazz = (Class<T>) type;
                Method method = clazz.getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    protected boolean isLogin() {
        return true;
    }

    /**
     * Override to validate the launch intent; returning false aborts the screen.
     */
    protected boolean getIntentData(Intent intent) {
        return true;
    }

    protected void initView() {

    }

    protected void initTitle() {
        initTitle(title);
    }

    protected void initTitle(String title) {
        // Builds the NavigationBar with isDarkFont(true) and the given title. Subclasses can call
        // this overload with a custom title.
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle(title)
                .builder();
    }

    protected P getPresenter() {
        // Unchecked cast: it only holds when P is BasePresenter itself.
        return (P) new BasePresenter(this);
    }

    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);

        // Subclasses may register with EventBus. This check unregisters them here and skips
        // instances that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    protected Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    /**
     * 跳转activity
     *
     * @param clazz 目标activity类
     */
    public void startActivity(Class<?> clazz) {
        // A request code of -1 makes startActivityForResult behave like a plain start, with no
        // result returned.
        startActivity(clazz, -1);
    }

    /**
     * 跳转activity
     *
     * @param clazz       目标activity类
     * @param requestCode 请求码
     */
    public void startActivity(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    /**
     * 展示加载进度框
     */
    @Override
    public void showDialog() {
        showDialog(null);
    }

    /**
     * 展示加载进度框
     *
     * @param tip 提示
     */
    @Override
    public void showDialog(String tip) {
        // showDialog() passes a null tip through to LoadingDialog.build.
        LoadingDialog.build(mActivity, tip);
    }

    /**
     * 移除加载进度框
     */
    @Override
    public void dismiss() {
        // LoadingDialog.dismiss is a static call, so it acts on whatever dialog LoadingDialog
        // holds. It is skipped once this activity is destroyed.
        if (mActivity.isDestroyed()) {
            return;
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String tip) {
        ToastUtils.showToast(mActivity, tip);
    }

    @Override
    public void showToast(int tip) {
        ToastUtils.showToast(mActivity, getResources().getString(tip));
    }

    @Override
    public void showToast(BaseDataSimple data) {
        // Falls back to the network_error string when data is null or its message is empty.
        if (data != null && !TextUtils.isEmpty(data.getMessage())) {
            showToast(data.getMessage());
        } else {
            showToast(R.string.network_error);
        }
    }

    @Override
    public void onTokenInvalid() {
        // The user is logged out first, then TokenInvalidDialog is shown with this screen's
        // presenter.
        UserUtils.getInstance().logout();
        TokenInvalidDialog.build(mActivity, mPresenter);
    }

    @Override
    public void onMobPreVerifySuccess() {

    }

    @Override
    public void onMobPreVerifyFail() {
        startActivity(LoginActivity.class);
    }

    @Override
    public void showEmptyView(BaseQuickAdapter adapter, int icon, String title, String desc, String button, OnNoFastClickListener onClick) {
        //如果已经有空视图，先移除
        if (adapter.hasEmptyView()) {
            // Removing the old view first means that a list which has since gained items is left
            // with no empty view.
            adapter.removeEmptyView();
        }
        // The empty view is attached only when the adapter reports zero items. An icon of 0, or
        // empty title, desc or button text, hides that part. A missing button uses INVISIBLE, so
        // it still takes up its layout space.
        if (adapter.getItemCount() == 0) {
            EmptyViewBinding emptyViewBinding = EmptyViewBinding.inflate(this.getLayoutInflater());
            if (icon != 0) {
                emptyViewBinding.emptyIcon.setVisibility(View.VISIBLE);
                emptyViewBinding.emptyIcon.setImageResource(icon);
            } else {
                emptyViewBinding.emptyIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(title)) {
                emptyViewBinding.tipTitle.setVisibility(View.VISIBLE);
                emptyViewBinding.tipTitle.setText(title);
            } else {
                emptyViewBinding.tipTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(desc)) {
                emptyViewBinding.tipDesc.setVisibility(View.VISIBLE);
                emptyViewBinding.tipDesc.setText(desc);
            } else {
                emptyViewBinding.tipDesc.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(button)) {
                emptyViewBinding.emptyButton.setVisibility(View.VISIBLE);
                emptyViewBinding.emptyButton.setText(button);
                // The click listener is set only when there is both button text and a non-null
                // onClick.
                if (onClick != null) {
                    emptyViewBinding.emptyButton.setOnClickListener(onClick);
                }
            } else {
                emptyViewBinding.emptyButton.setVisibility(View.INVISIBLE);
            }
            adapter.setEmptyView(emptyViewBinding.getRoot());
        }
    }

    @Override
    public void getPermission(BaseActivity activity, String[] permissions, String permissionsTip, int requestCode, OnPermissionsOperateListener listener) {
        Log.e("BaseActivity", "getPermission");
        // Permissions are requested through the passed activity, which need not be this one.
        // requestEachCombined yields a combined result handled in three branches: granted calls
        // onGrant; denied with a rationale still available shows a toast and calls onDeny;
        // otherwise a dialog shows permissionsTip.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEachCombined(permissions).subscribe(
                permission -> {
                    if (permission.granted) {
                        Log.e(TAG, permission.name + "所有的权限都被授予！");
                        //用户允许权限，获取该权限成功
                        if (listener != null) {
                            listener.onGrant();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        showToast("权限被拒");
                        if (listener != null) {
                            listener.onDeny();
                        }
                    } else {
                        // 用户拒绝权限并且不再提示
                        Log.e(TAG, permission.name + "至少有一个权限不会被提示！");
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                        dialogBuilder.setTitle("授权提示");
                        dialogBuilder.setMessage(permissionsTip);
                        dialogBuilder.setNegativeButton("取消", (dialogInterface, id) -> {
                            dialogInterface.dismiss();
                            if (listener != null) {
                                listener.onDeny();
                            }
                        });
                        // The settings branch does not call the listener. The caller must react
                        // through requestCode, which is passed to goToSetting.
                        dialogBuilder.setPositiveButton("去授权", (dialogInterface, id) -> {
                            //引导用户到设置中去进行设置
                            dialogInterface.dismiss();
                            PermissionIntentUtils.goToSetting(activity, requestCode);
                        });
                        AlertDialog customizeDialog = dialogBuilder.create();
                        customizeDialog.show();
                    }
                },
                throwable -> {
                    // Errors from the permission stream are shown as a toast of the throwable's
                    // text.
                    showToast(throwable.toString());
                });
    }
}
