/*
 * Keeps one scrollOffset in pixels and derives the middle row, the drawn rows and their fading
 * from it. Drags change the offset directly; a release or setSelectedItemPosition hands it to the
 * Scroller, and computeScroll copies the Scroller's position back on each frame. When an animation
 * ends while isSettling is set, computeScroll snaps to the row, clears the flag and reports that
 * row once.
 */
package com.app.smyy.view.widget.wheelPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 * <p>
 * Shows VISIBLE_COUNT rows with the current one in the middle between two lines. A drag scrolls
 * the rows; on release the wheel flings, stops on the nearest row and reports it to the listener.
 */
public class WheelPicker extends View {

    private static final int VISIBLE_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    /**
     * 2.5 times the text size; 16 sp, e.g. 48 px at density 3 and normal font scale, gives 120 px
     * rows and a 600 px default height.
     */
    private final int itemHeight;
    private List<?> data = new ArrayList<>();
    /**
     * Row i is in the middle when scrollOffset is i * itemHeight.
     */
    private int scrollOffset;
    private float lastY;
    private VelocityTracker velocityTracker;
    /**
     * Set while the Scroller heads for a row whose stop should be reported; a new touch clears it,
     * so an interrupted motion reports nothing.
     */
    private boolean isSettling;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2.5f);
        scroller = new Scroller(context);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // The position is kept while it still exists in the new list, otherwise the last row is taken.
        scrollOffset = Math.min(scrollOffset, maxOffset());
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /**
     * animated: the wheel scrolls to the row and reports it when it stops; otherwise it jumps there
     * without a report.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        // Clamped to the list; for an empty list data.size() - 1 is -1, and the target becomes row
        // 0.
        int target = Math.max(0, Math.min(position, data.size() - 1)) * itemHeight;
        // Stops any running fling so the new scroll starts from the current offset.
        scroller.forceFinished(true);
        if (animated) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 300);
            isSettling = true;
        } else {
            scrollOffset = target;
            isSettling = false;
        }
        invalidate();
    }

    public int getSelectedItemPosition() {
        return getCurrentItemPosition();
    }

    /**
     * @return 当前处于中间的行
     */
    public int getCurrentItemPosition() {
        // Rounds to the nearest row: offset 170 with 120 px rows gives 1.42, so row 1; an empty
        // list gives 0.
        return Math.max(0, Math.min(Math.round((float) scrollOffset / itemHeight), data.size() - 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int maxOffset() {
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        // Adds one row height to the widest label as room on the sides.
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * VISIBLE_COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Covers the VISIBLE_COUNT / 2 rows on each side of the middle plus one more each way, so
        // rows sliding in at the edges are drawn; offset 240 with 120 px rows covers rows 0 to 5.
        int first = Math.max(0, scrollOffset / itemHeight - VISIBLE_COUNT / 2 - 1);
        int last = Math.min(data.size() - 1, scrollOffset / itemHeight + VISIBLE_COUNT / 2 + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - scrollOffset;
            // Rows fade with their distance from the middle.
            float distance = Math.abs(y - centerY) / itemHeight;
            // setColor also resets the alpha, so the alpha must be set after it.
            paint.setColor(distance < 0.5f ? 0xFF111111 : 0xFF999999);
            // Opacity drops by a third per row of distance, with a floor of 0.2: one row away
            // gives about 170, three rows away 51.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_COUNT / 2 + 1))));
            // Subtracting half of descent plus ascent centres the glyphs vertically on y.
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The opaque colour also restores full alpha after the rows' fading.
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                isSettling = false;
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up makes dy positive and moves toward later rows.
                int dy = (int) (lastY - event.getY());
                scrollOffset = Math.max(0, Math.min(scrollOffset + dy, maxOffset()));
                // Only the whole pixels used are taken off lastY, so fractions add up over slow
                // drags instead of being lost.
                lastY -= dy;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second and is negated below because finger motion and
                // offset run in opposite directions.
                velocityTracker.computeCurrentVelocity(1000);
                scroller.fling(0, scrollOffset, 0, (int) -velocityTracker.getYVelocity(), 0, 0, 0, maxOffset());
                // The fling ends on a row; a slow release glides to the nearest one.
                int target = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
                // A short fling means a slow release, so a 200 ms glide to the target replaces it;
                // otherwise the fling keeps its speed and only its end point moves onto the row.
                if (scroller.getDuration() < 200) {
                    scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
                } else {
                    scroller.setFinalY(target);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                // Set after the motion starts, so computeScroll reports the row once it stops.
                isSettling = true;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (isSettling) {
            isSettling = false;
            int position = getCurrentItemPosition();
            // Snapping removes any pixel left over at the end of the motion.
            scrollOffset = position * itemHeight;
            // The size check keeps an empty list from being reported.
            if (onItemSelectedListener != null && position < data.size()) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    /**
     * 滚轮停止时的选中回调
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
