package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Replacement for MagicIndicator's ClipPagerTitleView: a title drawn in the text colour, with the
 * part the indicator covers drawn in the clip colour (all of it while selected, a growing or
 * shrinking share while the pager scrolls).
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor;
    private int clipColor;
    private float clipLeft;
    private float clipRight;

    public ClipPagerTitleView(Context context) {
        super(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    /**
     * The size in pixels.
     */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        setMeasuredDimension(
                resolveSize((int) paint.measureText(text) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - paint.measureText(text)) / 2;
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        canvas.save();
        canvas.clipRect(clipLeft * getWidth(), 0, clipRight * getWidth(), getHeight());
        paint.setColor(clipColor);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        clip(0, 1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        clip(0, 0);
    }

    /**
     * The library chooses the clipped side by scroll direction; here leaving always clears from
     * the left and entering always fills from the left.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        clip(leavePercent, 1);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        clip(0, enterPercent);
    }

    private void clip(float left, float right) {
        clipLeft = left;
        clipRight = right;
        invalidate();
    }
}
