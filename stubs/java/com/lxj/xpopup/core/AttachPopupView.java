package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

/**
 * Replacement for XPopup's AttachPopupView: places its content by the anchor view (atView),
 * starting at the anchor's left edge, below it, or above it when isShowUp is set or the anchor
 * is in the lower half of the window; offsetX and offsetY move it further.
 */
public abstract class AttachPopupView extends BasePopupView {

    public boolean isShowUp;
    /**
     * Whether the content went above the anchor at the last layout.
     */
    protected boolean showUp;
    /**
     * Extra space between anchor and content.
     */
    protected int arrowHeight;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] self = new int[2];
            int[] at = new int[2];
            getLocationInWindow(self);
            anchor.getLocationInWindow(at);
            place(at[0] - self[0], at[1] - self[1], anchor.getWidth(), anchor.getHeight());
        }
    }

    protected void place(int anchorX, int anchorY, int anchorWidth, int anchorHeight) {
        showUp = isShowUp || anchorY + anchorHeight / 2 > getHeight() / 2;
        int gap = arrowHeight + popupInfo.offsetY;
        layoutContent(anchorX + popupInfo.offsetX, showUp ? anchorY - content.getMeasuredHeight() - gap : anchorY + anchorHeight + gap);
    }

    /**
     * Puts the content at x, y, kept inside the window.
     */
    protected void layoutContent(int x, int y) {
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        x = Math.max(0, Math.min(x, getWidth() - width));
        y = Math.max(0, Math.min(y, getHeight() - height));
        content.layout(x, y, x + width, y + height);
    }
}
