/*
 * Shows centred toast messages and keeps at most one on screen through the shared static toast,
 * because each call cancels the previous toast before it builds and shows a new one. showToast
 * uses the custom ToastViewBinding layout, while showAndroidToast uses the platform's default
 * short toast.
 */
package com.app.smyy.view.toast;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.app.smyy.R;
import com.app.smyy.databinding.ToastViewBinding;

public class ToastUtils {

    /**
     * Shared by both methods, so either one can cancel a toast shown by the other.
     */
    private static Toast toast;

    /**
     * Empty or null content and a null activity both return without touching the toast already on
     * screen.
     */
    public static void showToast(Activity activity, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (activity != null) {
            if (toast != null) {
                toast.cancel();
            }
            // The application context is used for both the toast and the inflater rather than the
            // activity itself.
            Context appContext = activity.getApplicationContext();
            toast = new Toast(appContext);
            ToastViewBinding bind = ToastViewBinding.inflate(LayoutInflater.from(appContext));
            if (TextUtils.isEmpty(content)) {
                bind.content.setText(R.string.unknown_error);
            } else {
                bind.content.setText(content);
            }
            toast.setView(bind.getRoot());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showAndroidToast(Context activity, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity.getApplicationContext(), content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
