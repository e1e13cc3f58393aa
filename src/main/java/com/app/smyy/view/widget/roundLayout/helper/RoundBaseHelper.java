package com.app.smyy.view.widget.roundLayout.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.ColorInt;

/**
 * desc:圆角布局的辅助类
 * <p>
 * Draws the view's background as a rounded rectangle with a border, and clips the view and its
 * children to the same corners. A plain colour background from the layout becomes the normal
 * background colour; the border is transparent until a colour is set.
 */
public class RoundBaseHelper<T extends View> {

    private final T mView;
    private final float mRadius;
    private final int mBorderWidth;
    private int mBackgroundColorNormal = Color.TRANSPARENT;
    private int mBorderColorNormal = Color.TRANSPARENT;

    public RoundBaseHelper(Context context, T view, AttributeSet attrs) {
        mView = view;
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 5 * density;
        mBorderWidth = Math.max(1, Math.round(density));
        mView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), mRadius);
            }
        });
        mView.setClipToOutline(true);
        // Any other drawable (a selector or an image) is kept as the layout set it.
        Drawable background = mView.getBackground();
        if (background instanceof ColorDrawable) {
            mBackgroundColorNormal = ((ColorDrawable) background).getColor();
        }
        if (background == null || background instanceof ColorDrawable) {
            updateBackground();
        }
    }

    /**
     * 宽高比：没有设置比例的属性，-1 表示不设置
     */
    public float getWidthRatio() {
        return -1;
    }

    public float getHeightRatio() {
        return -1;
    }

    public void setBorderColorNormal(@ColorInt int color) {
        mBorderColorNormal = color;
        updateBackground();
    }

    public void setBackgroundColorNormal(@ColorInt int color) {
        mBackgroundColorNormal = color;
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mRadius);
        drawable.setColor(mBackgroundColorNormal);
        drawable.setStroke(mBorderWidth, mBorderColorNormal);
        mView.setBackground(drawable);
    }
}
