/*
 * Holds a dialog and its window so AlertParams can configure them, and carries the AlertParams
 * value bag that the builder fills. AlertParams.assemble picks the content view and sets it on the
 * dialog. It then applies gravity, an optional window animation, and width and height to the
 * window.
 */
package com.app.smyy.view.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogController {

    private final Window window;
    private final ApplicationDialog dialog;

    public DialogController(ApplicationDialog applicationDialog, Window window) {
        this.dialog = applicationDialog;
        this.window = window;
    }

    public ApplicationDialog getDialog() {
        return dialog;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * 可扩展ViewHelper设置（目前没写）
     */
    public void setViewHelper() {

    }

    public static class AlertParams {

        public Context context;
        public int themeResId;
        public View contentView;
        public int contentViewResId;
        /**
         * Sizes default to WRAP_CONTENT, so without fullScreenWidth or setWidthAndHeight the
         * window fits its content.
         */
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public int gravity = Gravity.CENTER;
        /**
         * 0 means setWindowAnimations is not called, so the theme's window animations remain.
         */
        public int animation = 0;

        /**
         * True by default, so back and outside touches cancel the dialog unless the builder turns
         * this off.
         */
        public boolean cancelAble = true;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;

        public AlertParams(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public void assemble(DialogController mAlert) {
            DialogHelper dialogHelper = null;
            // A layout id is inflated through DialogHelper first; if a View is also present it
            // replaces that helper, so the View wins when both fields are set.
            if (contentViewResId != 0) {
                dialogHelper = new DialogHelper(context, contentViewResId);
            }

            if (contentView != null) {
                dialogHelper = new DialogHelper();
                dialogHelper.setContentView(contentView);
            }

            // With neither source set there is nothing to show, so building fails here, before the
            // window is touched.
            if (dialogHelper == null) {
                throw new IllegalArgumentException("Please Call Builder.setContentView method before Builder.assemble!");
            }

            //设置Dialog的View
            mAlert.getDialog().setContentView(dialogHelper.getContentView());
            mAlert.setViewHelper();
            //window的距离和位置等都是在这个类设置的
            final Window window = mAlert.getWindow();
            //显示的位置
            window.setGravity(gravity);
            //是否打开动画
            if (animation != 0) {
                window.setWindowAnimations(animation);
            }
            // The attributes are read, changed and written back with setAttributes so the new
            // width and height take effect on the window.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = width;
            layoutParams.height = height;
            window.setAttributes(layoutParams);
        }
    }

}
