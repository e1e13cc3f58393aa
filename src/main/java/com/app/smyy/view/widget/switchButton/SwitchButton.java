/*
 * Draws a pill-shaped track, green when checked and grey when not, with a white knob at the right
 * or left end.
 */
package com.app.smyy.view.widget.switchButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮
 * <p>
 * It shows the checked state only: the setting rows around it take the taps and call setChecked,
 * which tells the listener when the state changes.
 */
public class SwitchButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isChecked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 x 28 dp by default (144 x 84 px at density 3), but resolveSize takes the
        // parent's exact size or a smaller limit instead.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, so both ends are semicircles.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(isChecked ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the end, and its radius is 2 dp smaller than
        // the track's, leaving a 2 dp rim.
        canvas.drawCircle(isChecked ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the same value again neither redraws nor calls the listener.
        if (isChecked == checked) {
            return;
        }
        isChecked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            // Called for every real change, including changes made from code.
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
