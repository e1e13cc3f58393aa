package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replacement for XPopup's BasePopupView: a popup shown as a view over the whole window of its
 * activity (added to the decor view), dimmed unless hasShadowBg(false). On the first show() it
 * adds its content (getImplLayoutId(), centred here; subclasses place it) and calls onCreate().
 * A touch outside the content dismisses it, and with isClickThrough also goes to the screen
 * below.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    protected View content;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * A positive value caps the content's height.
     */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void initPopupContent() {
        content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        ((LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
        addView(content);
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (content == null) {
            setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
            initPopupContent();
            onCreate();
        }
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = getMaxHeight();
        if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && (event.getX() < content.getLeft() || event.getX() > content.getRight()
                || event.getY() < content.getTop() || event.getY() > content.getBottom())) {
            post(this::dismiss);
            return !popupInfo.isClickThrough;
        }
        return true;
    }
}
