/*
 * A ViewPager whose direction mode, read from layout attributes or set at runtime, decides which
 * horizontal drags are swallowed before the pager sees them. In the one-way modes,
 * dispatchTouchEvent tracks the last accepted x from ACTION_DOWN onward and consumes moves in the
 * blocked direction. For BOTH, the touch and intercept handlers return false, so the pager neither
 * pages nor takes gestures from its children.
 */
package com.app.smyy.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.app.smyy.R;

public class CustomViewPager extends ViewPager {

    public static final int LEFT_2_RIGHT = 0;

    public static final int RIGHT_2_LEFT = 1;

    public static final int BOTH = 2;

    public static final int NONE = 3;

    /**
     * Holds one of the four constants; any other value behaves like NONE.
     */
    private int disableDirection;

    /**
     * The x of the last accepted touch, reset on ACTION_DOWN. A blocked move leaves it unchanged,
     * so each check compares against the last position the pager actually received.
     */
    private float beforeX;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager);
        // Index 0 is the only attribute read; without it the pager starts in NONE.
        disableDirection = typedArray.getInt(0, NONE);
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float motionValue;
        switch (disableDirection) {
            case LEFT_2_RIGHT:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Example: beforeX 100 and current x 120 give -20, so this rightward drag
                        // is consumed by returning true and never reaches the pager.
                        motionValue = beforeX - ev.getX();
                        if (motionValue < 0) {//禁止向右移动
                            return true;
                        } else {
                            beforeX = ev.getX();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        beforeX = ev.getX();
                        break;
                }
                return super.dispatchTouchEvent(ev);
            case RIGHT_2_LEFT:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // The mirror of the case above: beforeX 100 and x 80 give -20, so this
                        // leftward drag is consumed.
                        motionValue = ev.getX() - beforeX;
                        if (motionValue < 0) {//禁止向左移动
                            return true;
                        } else {
                            beforeX = ev.getX();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        beforeX = ev.getX();
                        break;
                }
                return super.dispatchTouchEvent(ev);
            case NONE:
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 禁止双向滑动时不处理TouchEvent
     * @param ev MotionEvent
     * @return bool
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return disableDirection != BOTH && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return disableDirection != BOTH && super.onInterceptTouchEvent(event);
    }

    /**
     * 设置滑动的禁止方向 可以动态设置当前viewpager的状态
     *
     * @param disableDirection int
     */
    public void setDisableDirection(int disableDirection) {
        this.disableDirection = disableDirection;
    }

}
