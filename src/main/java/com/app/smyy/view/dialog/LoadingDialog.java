package com.app.smyy.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.app.smyy.R;
import com.app.smyy.databinding.LoadingDialogBinding;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

/**
 * @Description 请求等待弹窗
 */
public class LoadingDialog {

    private static ApplicationDialog requestDialog;

    private static LoadingDialogBinding dialogBinding;

    private static Activity mActivity;

    private static Activity dialogActivity;

    public static void build(Activity activity) {
        build(activity, null);
    }

    /**
     * Shows the loading dialog. If one is already showing for this activity, only its text changes. Null or empty
     * tips shows the default text.
     */
    public static void build(Activity activity, String tips) {
        // Stored before the finishing check, so dismiss() always tests the latest caller even when
        // nothing was shown.
        mActivity = activity;
        if (activity.isFinishing())
            return;
        // A new dialog is built when none exists, the last one is no longer showing, the
        // binding is missing, or the last one belongs to another activity.
        if (requestDialog == null || !requestDialog.isShowing() || dialogBinding == null || dialogActivity != activity) {
            if (requestDialog != null && requestDialog.isShowing() && dialogActivity != null && !dialogActivity.isDestroyed()) {
                try {
                    requestDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dialogActivity = activity;
            dialogBinding = LoadingDialogBinding.inflate(activity.getLayoutInflater());
            if (!TextUtils.isEmpty(tips)) {
                dialogBinding.tip.setText(tips);
            } else {
                dialogBinding.tip.setText("加载中...");
            }
            requestDialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                    .setContentView(dialogBinding.getRoot())
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelAble(false)
                    .show();
        } else {
            if (!TextUtils.isEmpty(tips)) {
                dialogBinding.tip.setText(tips);
            } else {
                dialogBinding.tip.setText("加载中...");
            }
        }
    }

    /**
     * Does nothing once the last activity passed to build is destroyed. The reference is cleared
     * even if dismiss throws, so the next build starts fresh.
     */
    public static void dismiss() {
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (requestDialog != null && requestDialog.isShowing()) {
                try {
                    requestDialog.dismiss();
                    requestDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestDialog = null;
                }
            }
        }
    }
}
