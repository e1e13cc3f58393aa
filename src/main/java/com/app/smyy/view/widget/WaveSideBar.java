/*
 * Draws a vertical list of index strings centred in the view. It maps touch y back to an item
 * through the same itemHeight and top calculations, so drawing and hit testing stay aligned. A
 * down or move over a new item sets currentIndex, redraws it highlighted and calls the listener
 * once per change. Lifting or cancelling clears the highlight without a callback.
 */
package com.app.smyy.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引栏
 * <p>
 * The index items are drawn top to bottom in the middle of the bar. Touching or dragging over an
 * item highlights it and reports it to the listener.
 */
public class WaveSideBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Held by reference, so changes the caller makes to the list show at the next redraw.
     */
    private List<String> indexItems = new ArrayList<>();
    /**
     * -1 means no item is highlighted.
     */
    private int currentIndex = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(List<String> indexItems) {
        this.indexItems = indexItems;
        currentIndex = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    private float itemHeight() {
        // Rows are at most 1.6 times the text size and shrink to fit a short view. With height
        // 1000, 10 items and 36px text, min(100, 57.6) gives 57.6.
        return indexItems.isEmpty() ? 0 : Math.min((float) getHeight() / indexItems.size(), paint.getTextSize() * 1.6f);
    }

    private float top() {
        // Centres the block of rows: continuing the example, (1000 - 576) / 2 = 212.
        return (getHeight() - itemHeight() * indexItems.size()) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width defaults to twice the text size; the height takes what the parent gives.
        setMeasuredDimension(resolveSize((int) (paint.getTextSize() * 2), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight(), top = top();
        for (int i = 0; i < indexItems.size(); i++) {
            paint.setColor(i == currentIndex ? 0xFFF33745 : 0xFF666666);
            float y = top + itemHeight * (i + 0.5f);
            // Subtracting half of descent plus ascent (ascent is negative) puts the vertical
            // middle of the text on the row centre.
            canvas.drawText(indexItems.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // Floor, rather than truncation, keeps touches above the block negative. y 300
                // gives (300 - 212) / 57.6 = 1.53, which is item 1; y 200 gives -0.2, which floors
                // to -1 and is ignored.
                int index = itemHeight == 0 ? -1 : (int) Math.floor((event.getY() - top()) / itemHeight);
                // Moves within the same item, or outside the block, do not call the listener
                // again.
                if (index >= 0 && index < indexItems.size() && index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(indexItems.get(index));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                break;
        }
        return true;
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
