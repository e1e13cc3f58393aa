/*
 * Mirrors the activity base class for fragments. onCreateView inflates T by reflection, using the
 * subclass's first generic type argument and the three-argument inflate, and caches the host
 * activity. onViewCreated then creates the presenter and, if getArguments passes getIntentData,
 * runs initTitle, initView and loadData in order. The shared view interface methods (loading
 * dialog, toasts, token expiry, empty views, permissions) go through the cached host activity, so
 * they depend on onCreateView having run. onDestroy unregisters the fragment from EventBus when it
 * is registered.
 */
package com.app.smyy.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;
import com.app.smyy.bean.BaseDataSimple;
import com.app.smyy.databinding.EmptyViewBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.PermissionIntentUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.base.iview.IBaseFragmentView;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.dialog.LoadingDialog;
import com.app.smyy.view.dialog.TokenInvalidDialog;
import com.app.smyy.view.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxpermission.RxPermissions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * The direct subclass must name a concrete binding class as T, one with a static
 * inflate(LayoutInflater, ViewGroup, boolean) method.
 */
public abstract class BaseFragment<T extends ViewBinding, P extends BasePresenter> extends Fragment implements IBaseFragmentView {

    private static final String TAG = "BaseFragment";

    public T binding;
    public P mPresenter;
    /**
     * Assigned in onCreateView and null before it. startActivity, getContext, the dialogs and the
     * toasts all use it.
     */
    public Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Class<?> childClazz = getClass();
        Type superType = childClazz.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            try {
                @SuppressWarnings("unchecked") Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
                @SuppressWarnings("unchecked") Class<T> clazz = (Class<T>) type;
                // Example: for BaseFragment<FragmentHomeBinding, HomePresenter>, this calls
                // FragmentHomeBinding.inflate(inflater, container, false). Passing false leaves
                // attaching the returned root to the fragment machinery.
                Method method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (T) method.invoke(null, getLayoutInflater(), container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        mActivity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, after the view exists. It is therefore null during
        // onCreateView, unlike the activity, which creates it in onCreate.
        mPresenter = getPresenter();
        // getArguments() is null when no arguments were set, so overrides must handle a null
        // bundle. Returning false skips the hooks but keeps the fragment on screen.
        if (getIntentData(getArguments())) {
            initTitle();
            initView();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected boolean getIntentData(Bundle bundle) {
        return true;
    }

    protected void initView() {

    }

    /**
     * Empty by default, so fragments get no navigation bar unless they override this.
     */
    protected void initTitle() {
    }

    protected P getPresenter() {
        return (P) new BasePresenter(this);
    }

    protected void loadData() {

    }

    public boolean onHandleBackPressed() {
        return false;
    }

    /**
     * 跳转activity
     *
     * @param clazz 目标activity类
     */
    public void startActivity(Class<?> clazz) {
        startActivity(clazz, -1);
    }

    /**
     * 跳转activity
     *
     * @param clazz       目标activity类
     * @param requestCode 请求码
     */
    public void startActivity(Class<?> clazz, int requestCode) {
        // The Intent is built from the cached host activity. Calling the fragment's
        // startActivityForResult delivers any result to this fragment, and -1 requests none.
        Intent intent = new Intent(mActivity, clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        // Overrides Fragment.getContext to return the activity cached in onCreateView.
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
        LoadingDialog.build(mActivity, tip);
    }

    /**
     * 移除加载进度框
     */
    @Override
    public void dismiss() {
        // Skips the static LoadingDialog.dismiss once the host activity has been destroyed.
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
        // Uses the server message when present, otherwise the network_error string.
        if (data != null && !TextUtils.isEmpty(data.getMessage())) {
            showToast(data.getMessage());
        } else {
            showToast(R.string.network_error);
        }
    }

    @Override
    public void onTokenInvalid() {
        // Logs the user out, then shows TokenInvalidDialog bound to the host activity and this
        // fragment's presenter.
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
            adapter.removeEmptyView();
        }
        // Same rules as in the activity, except that a missing button is set to GONE, so it takes
        // up no layout space.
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
                if (onClick != null) {
                    emptyViewBinding.emptyButton.setOnClickListener(onClick);
                }
            } else {
                emptyViewBinding.emptyButton.setVisibility(View.GONE);
            }
            adapter.setEmptyView(emptyViewBinding.getRoot());
        }
    }

    @Override
    public void getPermission(BaseFragment fragment, String[] permissions, String permissionsTip, int requestCode, OnPermissionsOperateListener listener) {
        // RxPermissions is bound to the passed fragment. The combined result goes to onGrant, to a
        // toast plus onDeny, or to a settings dialog, as in the activity.
        new RxPermissions(fragment).requestEachCombined(permissions).subscribe(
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
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the result arrives.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireActivity());
                        dialogBuilder.setTitle("授权提示");
                        dialogBuilder.setMessage(permissionsTip);
                        dialogBuilder.setNegativeButton("取消", (dialogInterface, id) -> {
                            dialogInterface.dismiss();
                            if (listener != null) {
                                listener.onDeny();
                            }
                        });
                        dialogBuilder.setPositiveButton("去授权", (dialogInterface, id) -> {
                            //引导用户到设置中去进行设置
                            dialogInterface.dismiss();
                            // The fragment is passed to goToSetting along with requestCode, and no
                            // listener callback fires on this path.
                            PermissionIntentUtils.goToSetting(fragment, requestCode);
                        });
                        AlertDialog customizeDialog = dialogBuilder.create();
                        customizeDialog.show();
                    }
                },
                throwable -> {
                    showToast(throwable.toString());
                });
    }
}
