/*
 * Builds and shows a Dialog through a fluent Builder, which gathers layout, placement, animation,
 * cancel behavior and listeners into an AlertParams object. create makes the dialog with the
 * chosen theme. It then lets the params install the content view and window attributes through the
 * dialog's DialogController, and copies the cancel flag and listeners onto the dialog. show calls
 * create and displays the result unless the host context is a finishing Activity.
 */
package com.app.smyy.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.R;

/**
 * 用法：{@link Builder#show} 或者 {@link Builder#create} 然后 {@link ApplicationDialog#show}
 */

public class ApplicationDialog extends Dialog {

    /**
     * Built in the constructor from this dialog and its window, so AlertParams.assemble can reach
     * both once the dialog exists.
     */
    private final DialogController controller;

    /**
     * Private, so in this code instances come from Builder.create; the window already exists here
     * because the controller stores it.
     */
    private ApplicationDialog(Context context, int themeResId) {
        super(context, themeResId);
        controller = new DialogController(this, getWindow());
    }

    public static class Builder {

        private final DialogController.AlertParams params;

        public Builder(Context context) {
            // Without a theme argument the dialog uses the R.style.dialog style.
            this(context, R.style.dialog);
        }

        public Builder(Context context, int themeResId) {
            params = new DialogController.AlertParams(context, themeResId);
        }

        public Builder setContentView(View view) {
            params.contentView = view;
            // Clearing the other source means the latest setContentView call alone decides what
            // content the dialog gets.
            params.contentViewResId = 0;
            return this;
        }

        public Builder setContentView(int viewResId) {
            params.contentView = null;
            params.contentViewResId = viewResId;
            return this;
        }

        /**
         * 全屏宽度
         */
        public Builder fullScreenWidth() {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * 从底部
         */
        public Builder fromBottom(boolean isAnimation) {
            // With false, gravity still moves to the bottom, but any animation set earlier is left
            // as it was.
            if (isAnimation) {
                params.animation = R.style.dialog_from_bottom_anim;
            }
            params.gravity = Gravity.BOTTOM;
            return this;
        }

        /**
         * 显示在屏幕哪个位置
         */
        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder addDefaultAnim() {
            params.animation = R.style.dialog_from_bottom_anim;
            return this;
        }

        public Builder setAnim(int anim) {
            params.animation = anim;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            // One flag drives both back-key cancel and touch-outside cancel, as create shows, so
            // one cannot be allowed without the other.
            params.cancelAble = cancelAble;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            params.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            params.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            params.onKeyListener = onKeyListener;
            return this;
        }

        /**
         * 创建AlertDialog，未show
         *
         * @return ApplicationDialog
         */
        ApplicationDialog create() {
            // The dialog uses the theme from the params. assemble then sets its content view and
            // window, and throws IllegalArgumentException if no content was given.
            final ApplicationDialog dialog = new ApplicationDialog(params.context, params.themeResId);
            params.assemble(dialog.controller);
            dialog.setCancelable(params.cancelAble);
            dialog.setCanceledOnTouchOutside(params.cancelAble);
            dialog.setOnCancelListener(params.onCancelListener);
            dialog.setOnDismissListener(params.onDismissListener);
            dialog.setOnKeyListener(params.onKeyListener);
            return dialog;
        }

        /**
         * 显示AlertDialog
         *
         * @return ApplicationDialog
         */
        public ApplicationDialog show() {
            final ApplicationDialog dialog = create();
            // If the context is a finishing Activity, the dialog is created but not shown. It is
            // returned either way, so callers cannot tell from the result whether it appeared.
            if (dialog.getContext() instanceof Activity) {
                if (!((Activity) dialog.getContext()).isFinishing())
                    dialog.show();
            } else
                dialog.show();
            return dialog;
        }
    }


}
