package com.lxj.xpopup.interfaces;

/**
 * Replacement for XPopup's OnImageViewerLongPressListener; the app passes none, and the image
 * viewer here calls none.
 */
public interface OnImageViewerLongPressListener {
}
