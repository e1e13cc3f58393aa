package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;

/**
 * Replacement for XPopup's BubbleAttachPopupView: an attach popup drawn as a white rounded bubble
 * with an arrow pointing at the middle of the anchor.
 */
public abstract class BubbleAttachPopupView extends AttachPopupView {

    private final GradientDrawable bubble = new GradientDrawable();
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private int arrowWidth;
    private int arrowX;

    public BubbleAttachPopupView(Context context) {
        super(context);
        // The bubble and arrow stay white here, while the library's class also offers
        // setBubbleBgColor to change that colour.
        bubble.setColor(Color.WHITE);
        arrowPaint.setColor(Color.WHITE);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        content.setBackground(bubble);
    }

    public BubbleAttachPopupView setArrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int arrowHeight) {
        this.arrowHeight = arrowHeight;
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int bubbleRadius) {
        bubble.setCornerRadius(bubbleRadius);
        return this;
    }

    @Override
    protected void place(int anchorX, int anchorY, int anchorWidth, int anchorHeight) {
        super.place(anchorX, anchorY, anchorWidth, anchorHeight);
        arrowX = Math.max(content.getLeft() + arrowWidth, Math.min(anchorX + anchorWidth / 2, content.getRight() - arrowWidth));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.atView != null && arrowHeight > 0) {
            int edge = showUp ? content.getBottom() : content.getTop();
            arrow.reset();
            arrow.moveTo(arrowX - arrowWidth, edge);
            arrow.lineTo(arrowX + arrowWidth, edge);
            arrow.lineTo(arrowX, showUp ? edge + arrowHeight : edge - arrowHeight);
            arrow.close();
            canvas.drawPath(arrow, arrowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
