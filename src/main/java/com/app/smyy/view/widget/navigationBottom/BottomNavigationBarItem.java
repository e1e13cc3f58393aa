package com.app.smyy.view.widget.navigationBottom;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 底部导航栏的Tab
 * <p>
 * Its label and icon (android:text, android:drawableTop) fade from the normal colour to the
 * selected colour as the icon alpha goes from 0 to 1.
 */
public class BottomNavigationBarItem extends TextView {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF111111;

    public BottomNavigationBarItem(Context context) {
        this(context, null);
    }

    public BottomNavigationBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIconAlpha(0);
    }

    public void setIconAlpha(float alpha) {
        int color = (int) new ArgbEvaluator().evaluate(alpha, COLOR_NORMAL, COLOR_SELECTED);
        setTextColor(color);
        setCompoundDrawableTintList(ColorStateList.valueOf(color));
    }
}
