package com.app.smyy.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 宽高变化动画: animates a view's LayoutParams width or height to a target size in pixels.
 */
public class WHChangeWithAnim {

    public static void doAnim(View view, String property, int target, long duration) {
        doAnim(view, property, target, duration, null);
    }

    /**
     * property is "width" or "height". The animation starts from the view's current size.
     */
    public static void doAnim(View view, String property, int target, long duration, Animator.AnimatorListener listener) {
        boolean isWidth = "width".equals(property);
        ValueAnimator animator = ValueAnimator.ofInt(isWidth ? view.getWidth() : view.getHeight(), target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (isWidth) {
                lp.width = (int) animation.getAnimatedValue();
            } else {
                lp.height = (int) animation.getAnimatedValue();
            }
            view.setLayoutParams(lp);
        });
        if (listener != null) animator.addListener(listener);
        animator.start();
    }
}
