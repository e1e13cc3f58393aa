/*
 * Lays its children side by side and reveals the trailing ones by scrolling the layout itself
 * horizontally. scrollX ranges from 0 (closed) to the summed menu width (open). Touch first passes
 * through onInterceptTouchEvent, which decides whether a drag, or a tap on open content, belongs
 * to this layout. onTouchEvent then moves the scroll while dragging and starts a Scroller
 * animation on release. computeScroll steps that animation each frame, and downX, downY, lastX and
 * isSwiping carry one gesture across both touch methods.
 */
package com.app.smyy.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单布局
 * <p>
 * The first child is the content and fills the width; the other children are the menu, laid out
 * to the right of the content. A swipe to the left reveals the menu; on release the menu opens
 * when more than half of it shows, otherwise it closes. A tap on the content of an open row
 * closes it.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean isSwiping;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sums the measured widths of the children after the first that are not GONE, so it only holds
     * after measuring. The sum is the largest scrollX allowed.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec size as the width whatever the measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight(), paddingV = getPaddingTop() + getPaddingBottom();
        int contentHeight = 0;
        // Order matters: child 0 is measured first, so its height is known when menu children ask
        // to match it.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // The content takes the inner width; menu children as tall as the content when they
            // ask for match_parent.
            int widthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width - paddingH, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, paddingH, lp.width);
            int heightSpec = i > 0 && lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, paddingV, lp.height);
            child.measure(widthSpec, heightSpec);
            if (i == 0) {
                contentHeight = child.getMeasuredHeight();
            }
        }
        // The height comes from the content plus padding alone, resolved against the parent's
        // spec.
        setMeasuredDimension(width, resolveSize(contentHeight + paddingV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from the left padding. Because the content fills the
        // inner width, the menu starts just past the right edge and shows only as scrollX grows.
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Event x is in view coordinates, and the visible part of the content runs from 0 to
            // width minus scrollX. With width 1000 and scrollX 300, a touch at 500 is taken and
            // the following up closes the row; a touch at 800 reaches the menu child.
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh: the start point is kept for the slop test, and lastX
                // for the scroll steps.
                downX = lastX = event.getX();
                downY = event.getY();
                isSwiping = false;
                // A touch on the content of an open row only closes it.
                return getScrollX() > 0 && event.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                // Takes the gesture only for a horizontal move that passes the touch slop and
                // exceeds the vertical move, so vertical scrolling of a parent list still works.
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    isSwiping = true;
                    // Resets lastX so the first scroll step starts here, and the row does not jump
                    // by the slop distance.
                    lastX = event.getX();
                    // Stops a scrolling parent from taking over the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                // Repeats the interception test for gestures that arrive here without being
                // intercepted.
                if (!isSwiping && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    isSwiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isSwiping) {
                    // A finger moving left gives a positive step, and the result is clamped to
                    // 0..menuWidth. With a menu of 300 and scrollX 250, an 80px move left gives
                    // 330, which is held at 300.
                    scrollTo(Math.max(0, Math.min(getScrollX() + (int) (lastX - event.getX()), menuWidth())), 0);
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens only past half the menu: with a menu of 300, scrollX 160 animates to 300,
                // while 140 returns to 0. A tap that never swiped always closes the row.
                boolean open = isSwiping && getScrollX() > menuWidth() / 2;
                // Animates the remaining distance over 200 ms; invalidate starts the frames that
                // computeScroll steps.
                scroller.startScroll(getScrollX(), 0, (open ? menuWidth() : 0) - getScrollX(), 0, 200);
                isSwiping = false;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation ends, which stops the chain of redraws.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }
}
