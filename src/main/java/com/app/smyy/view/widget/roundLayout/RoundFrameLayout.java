/*
 * A FrameLayout that keeps its rounded-corner settings in a RoundBaseHelper. The helper is built
 * from this view and its XML attributes and is reachable through getHelper.
 */
package com.app.smyy.view.widget.roundLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.smyy.view.widget.roundLayout.helper.RoundBaseHelper;

/**
 * desc:圆角效果自定义FrameLayout
 */
public class RoundFrameLayout extends FrameLayout {

    private final RoundBaseHelper<RoundFrameLayout> helper;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RoundBaseHelper<>(context, this, attrs);
    }

    public RoundBaseHelper<RoundFrameLayout> getHelper() {
        return helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A -1 in either ratio means unset and keeps super's size. Otherwise the width is the spec
        // size and height = round(width × heightRatio / widthRatio). For example, width 400 with
        // width ratio 4 and height ratio 3 gives 300.
        if (!(helper.getWidthRatio() == -1 || helper.getHeightRatio() == -1)) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = Math.round(w * helper.getHeightRatio() / helper.getWidthRatio());
            setMeasuredDimension(w, h);
        }
    }
}
