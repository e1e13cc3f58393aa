package com.lxj.xpopup.interfaces;

/**
 * Replacement for XPopup's OnSrcViewUpdateListener; the app passes none, and the image viewer
 * here calls none.
 */
public interface OnSrcViewUpdateListener {
}
