/*
 * Draws an image span, such as an emoji, so that its middle sits on the middle of the surrounding
 * text instead of on the baseline or line bottom. getSize enlarges the line's font metrics so that
 * a tall image fits, and draw shifts the drawable to the same centre; the two must use the same
 * centre formula. Any other alignment goes straight to ImageSpan.
 */
package com.app.smyy.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan that, with ALIGN_FONTCENTER, centres the image on the middle of the text line
 * (used for emoji). Other alignments behave as ImageSpan.
 */
public class AlignImageSpan extends ImageSpan {

    public static final int ALIGN_FONTCENTER = 4;

    public AlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mVerticalAlignment != ALIGN_FONTCENTER) return super.getSize(paint, text, start, end, fm);
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Font metrics are measured from the baseline with ascent negative, so center is the
            // text middle's offset from it. Example: ascent -30, descent 10 gives center -10; a 40
            // px image spans -30 to 10 and the line stays as it is, while a 60 px image widens it
            // to -40 and 20.
            int center = (pfm.ascent + pfm.descent) / 2;
            fm.ascent = fm.top = Math.min(pfm.ascent, center - rect.height() / 2);
            fm.descent = fm.bottom = Math.max(pfm.descent, center + rect.height() / 2);
        }
        // The advance width of the span, taken from the drawable's right edge.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment != ALIGN_FONTCENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
        // y is the baseline; this places the drawable's top half its height above the text middle,
        // matching the extent that getSize reserved.
        int transY = y + (pfm.ascent + pfm.descent) / 2 - drawable.getBounds().height() / 2;
        // save/restore undoes the translation so later spans draw at their own positions.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
