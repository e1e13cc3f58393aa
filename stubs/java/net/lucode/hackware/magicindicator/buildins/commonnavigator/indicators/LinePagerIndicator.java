package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Replacement for MagicIndicator's LinePagerIndicator: a rounded line at the bottom (raised by
 * yOffset) under the selected title, as wide as the title (MODE_MATCH_EDGE) or its text
 * (MODE_WRAP_CONTENT), sliding to the next title as the pager scrolls.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * The library also has MODE_EXACTLY for a fixed line width; this stub has only these two.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<View> titles;
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float roundRadius;
    private float yOffset;
    private Integer[] colors = {Color.BLACK};
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        int last = titles.size() - 1;
        View current = titles.get(Math.min(position, last));
        View next = titles.get(Math.min(position + 1, last));
        float left = left(current) + (left(next) - left(current)) * positionOffset;
        float right = right(current) + (right(next) - right(current)) * positionOffset;
        lineRect.set(left, getHeight() - yOffset - lineHeight, right, getHeight() - yOffset);
        // Only the current page's colour is used; the library blends it toward the next page's
        // colour while scrolling.
        paint.setColor(colors[Math.min(position, last) % colors.length]);
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float inset(View title) {
        // Only TextView titles shrink to their text here, so ClipPagerTitleView lines stay full
        // width in MODE_WRAP_CONTENT, unlike the library.
        if (mode != MODE_WRAP_CONTENT || !(title instanceof TextView)) {
            return 0;
        }
        TextView textView = (TextView) title;
        return (title.getWidth() - textView.getPaint().measureText(textView.getText().toString())) / 2;
    }

    private float left(View title) {
        return title.getLeft() + inset(title);
    }

    private float right(View title) {
        return title.getRight() - inset(title);
    }
}
