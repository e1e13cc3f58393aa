package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Replacement for XPopup's HorizontalAttachPopupView: places its content beside the anchor,
 * vertically centred on it, on its left when the anchor is in the right half of the window and
 * on its right otherwise.
 */
public class HorizontalAttachPopupView extends AttachPopupView {

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(int anchorX, int anchorY, int anchorWidth, int anchorHeight) {
        int width = content.getMeasuredWidth();
        boolean toLeft = anchorX + anchorWidth / 2 > getWidth() / 2;
        layoutContent(toLeft ? anchorX - width - popupInfo.offsetX : anchorX + anchorWidth + popupInfo.offsetX,
                anchorY + (anchorHeight - content.getMeasuredHeight()) / 2 + popupInfo.offsetY);
    }
}
