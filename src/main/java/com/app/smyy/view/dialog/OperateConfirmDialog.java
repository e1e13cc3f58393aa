/*
 * Shows a centred confirmation dialog with an optional icon, title, description and cancel button.
 * The shorter build overloads fill in defaults step by step (no icon, centred description,
 * cancelable) and end in the full version, which does all the work. Calling build again first
 * closes any dialog from this class that is still showing. Either button closes the dialog, then
 * reports true for confirm or false for cancel.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.app.smyy.R;
import com.app.smyy.databinding.OperateConfirmDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

/**
 * @Description 操作确认提示框
 */
public class OperateConfirmDialog {

    /**
     * Only one confirmation dialog from this class is tracked at a time; each build replaces it.
     */
    private static ApplicationDialog dialog;

    public interface OnOperateConfirmClickListener {

        void onClick(boolean isConfirm);
    }

    /**
     * Defaults the icon to 0, which hides it.
     */
    public static void build(Activity context, String title, String desc, String cancel, String confirm, @Nullable OnOperateConfirmClickListener onOperateConfirmClickListener) {
        build(context, 0, title, desc, cancel, confirm, onOperateConfirmClickListener);
    }

    /**
     * Defaults the description gravity to centre.
     */
    public static void build(Activity context, int iconId, String title, String desc, String cancel, String confirm, @Nullable OnOperateConfirmClickListener onOperateConfirmClickListener) {
        build(context, iconId, title, desc, Gravity.CENTER, cancel, confirm, onOperateConfirmClickListener);
    }

    /**
     * Defaults to cancelable, so a back press or outside tap can close it without calling the
     * listener.
     */
    public static void build(Activity context, int iconId, String title, String desc, int gravity, String cancel, String confirm, @Nullable OnOperateConfirmClickListener onOperateConfirmClickListener) {
        build(context, iconId, title, desc, gravity, true, cancel, confirm, onOperateConfirmClickListener);
    }

    public static void build(Activity context, int iconId, String title, String desc, int gravity, boolean cancelable, String cancel, String confirm, @Nullable OnOperateConfirmClickListener onOperateConfirmClickListener) {
        // Closing the previous dialog first keeps two confirmations from stacking when build is
        // called again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        OperateConfirmDialogBinding dialogBinding = OperateConfirmDialogBinding.inflate(context.getLayoutInflater());
        dialogBinding.cancel.getPaint().setFakeBoldText(true);
        dialogBinding.confirm.getPaint().setFakeBoldText(true);
        // 0 stands for no icon; any other value is used as a drawable resource id.
        if (iconId != 0) {
            dialogBinding.icon.setVisibility(View.VISIBLE);
            dialogBinding.icon.setImageResource(iconId);
        } else {
            dialogBinding.icon.setVisibility(View.GONE);
        }
        // A null or empty title hides the title view, so no blank space is left in its place.
        if (!TextUtils.isEmpty(title)) {
            dialogBinding.title.setVisibility(View.VISIBLE);
            dialogBinding.title.setText(title);
        } else {
            dialogBinding.title.setVisibility(View.GONE);
        }
        dialogBinding.desc.setGravity(gravity);
        if (!TextUtils.isEmpty(desc)) {
            dialogBinding.desc.setVisibility(View.VISIBLE);
            dialogBinding.desc.setText(desc);
        } else {
            dialogBinding.desc.setVisibility(View.GONE);
        }
        // An empty cancel text hides the cancel button and leaves confirm as the only choice.
        if (!TextUtils.isEmpty(cancel)) {
            dialogBinding.cancel.setVisibility(View.VISIBLE);
            dialogBinding.cancel.setText(cancel);
        } else {
            dialogBinding.cancel.setVisibility(View.GONE);
        }
        // The confirm button is always shown, even when its text is empty.
        dialogBinding.confirm.setText(confirm);
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                if (onOperateConfirmClickListener != null) {
                    onOperateConfirmClickListener.onClick(false);
                }
            }
        });
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                if (onOperateConfirmClickListener != null) {
                    onOperateConfirmClickListener.onClick(true);
                }
            }
        });
        // Fixed width from the dp_290 dimension, with a scale animation style.
        dialog = new ApplicationDialog.Builder(context, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) context.getResources().getDimension(R.dimen.dp_290), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(cancelable)
                .show();
    }
}
