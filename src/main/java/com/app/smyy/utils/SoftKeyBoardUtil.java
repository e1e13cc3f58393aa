package com.app.smyy.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.app.smyy.constant.Constant;

/**
 * 软键盘显示/隐藏监听, from changes of the window's visible height.
 */
public class SoftKeyBoardUtil {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow();

        void keyBoardHide();
    }

    /**
     * Reports a show when the visible height shrinks by more than
     * Constant.keyBoardHeightThreshold, and a hide when it grows back by as much.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View decorView = activity.getWindow().getDecorView();
        int[] lastHeight = {0};
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            if (lastHeight[0] == 0) {
                lastHeight[0] = height;
            } else if (lastHeight[0] - height > Constant.keyBoardHeightThreshold) {
                lastHeight[0] = height;
                if (listener != null) listener.keyBoardShow();
            } else if (height - lastHeight[0] > Constant.keyBoardHeightThreshold) {
                lastHeight[0] = height;
                if (listener != null) listener.keyBoardHide();
            }
        });
    }

    /**
     * 软键盘高度: the part of the screen below the visible window frame. A height above
     * Constant.keyBoardHeightThreshold is stored in UserUtils when it changed.
     */
    public static int getSoftKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int height = decorView.getRootView().getHeight() - r.bottom;
        if (height > Constant.keyBoardHeightThreshold && height != UserUtils.getInstance().getKeyboardHeight()) {
            UserUtils.getInstance().setKeyboardHeight(height);
        }
        return height;
    }
}
