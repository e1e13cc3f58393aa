/*
 * Shows a bottom sheet with edit, delete and cancel for a moment's details. Edit closes the sheet
 * and calls onEditClick at once. Delete closes the sheet and opens a confirmation dialog;
 * onDeleteClick runs only if that dialog is confirmed. Cancel only closes the sheet.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.databinding.MomentDetailEditDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

/**
 * @Description 动态详情编辑弹窗
 */
public class MomentDetailEditDialog {

    /**
     * Holds the sheet from the latest build call, which the button handlers dismiss.
     */
    private static ApplicationDialog dialog;

    public interface OnMomentEditClickListener {

        void onEditClick();

        void onDeleteClick();
    }

    /**
     * The listener may be null; the buttons still close the sheet but report nothing.
     */
    public static void build(Activity activity, OnMomentEditClickListener listener) {
        MomentDetailEditDialogBinding dialogBinding = MomentDetailEditDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.edit.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onEditClick();
                }
            }
        });
        dialogBinding.delete.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The sheet is closed before the confirmation dialog opens, so the two never show
                // together.
                dialog.dismiss();
                // Icon id 0 means the confirmation shows no icon; a cancel tap reports false and
                // so never deletes.
                OperateConfirmDialog.build(activity, 0, "确定删除动态？", "删除后，将无法恢复，是否继续删除", "取消", "确定", isConfirm -> {
                    if (isConfirm) {
                        if (listener != null) {
                            listener.onDeleteClick();
                        }
                    }
                });
            }
        });
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }
}
