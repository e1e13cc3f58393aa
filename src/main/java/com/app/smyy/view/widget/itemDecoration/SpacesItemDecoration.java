/*
 * Reserves a gap before and after each item in getItemOffsets, and in onDraw paints those same
 * gaps by calling getItemOffsets again for each attached child. Mode 0 puts the gaps on top and
 * bottom and paints strips across the list's width; any other mode puts them left and right and
 * paints strips across its height. All settings are fixed when the Builder calls the private
 * constructor.
 */
package com.app.smyy.view.widget.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 * <p>
 * Leaves a gap of the given thickness between items (below each item in mode 0, to the right of
 * each item in mode 1), optionally before the first and after the last, and fills it with the
 * colour, inset by paddingStart and paddingEnd.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mode;
    private final int thickness;
    private final int paddingStart;
    private final int paddingEnd;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;
    private final Paint paint = new Paint();

    private SpacesItemDecoration(Builder builder) {
        mode = builder.mode;
        thickness = builder.thickness;
        paddingStart = builder.paddingStart;
        paddingEnd = builder.paddingEnd;
        firstLineVisible = builder.firstLineVisible;
        lastLineVisible = builder.lastLineVisible;
        // The colour is set once here and the paint is not changed afterwards.
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, so whether an item gets a trailing gap depends on
        // lastLineVisible alone.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Only the first item gets a leading gap, and only when firstLineVisible is set.
        int before = position == 0 && firstLineVisible ? thickness : 0;
        // Every item but the last gets a trailing gap; with 5 items, thickness 2 and
        // lastLineVisible false, positions 0 to 3 get 2 after and position 4 gets 0.
        int after = position < count - 1 || lastLineVisible ? thickness : 0;
        if (mode == 0) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A fully transparent colour would paint nothing, so the loop is skipped.
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            if (mode == 0) {
                int left = parent.getPaddingLeft() + paddingStart;
                int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                // One strip above the child as tall as its top offset and one below as tall as its
                // bottom offset; a zero offset gives an empty rect.
                c.drawRect(left, child.getTop() - offsets.top, right, child.getTop(), paint);
                c.drawRect(left, child.getBottom(), right, child.getBottom() + offsets.bottom, paint);
            } else {
                // In horizontal mode, paddingStart and paddingEnd inset the strip from the top and
                // bottom.
                int top = parent.getPaddingTop() + paddingStart;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
                c.drawRect(child.getLeft() - offsets.left, top, child.getLeft(), bottom, paint);
                c.drawRect(child.getRight(), top, child.getRight() + offsets.right, bottom, paint);
            }
        }
    }

    public static class Builder {
        private int mode = 0;
        private int color = Color.parseColor("#DDDDDD");
        /**
         * Thickness is in pixels, 1 px unless set.
         */
        private int thickness = 1;
        private int paddingStart;
        private int paddingEnd;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        /**
         * The host only marks where the list lives; sizes and colours come in as values.
         */
        public Builder(Context context) {
        }

        /**
         * Like the Context constructor, this one does not use its argument.
         */
        public Builder(Fragment fragment) {
        }

        /**
         * @param mode 0 竖向列表，1 横向列表
         */
        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public Builder firstLineVisible(boolean firstLineVisible) {
            this.firstLineVisible = firstLineVisible;
            return this;
        }

        public Builder lastLineVisible(boolean lastLineVisible) {
            this.lastLineVisible = lastLineVisible;
            return this;
        }

        public SpacesItemDecoration build() {
            return new SpacesItemDecoration(this);
        }
    }
}
