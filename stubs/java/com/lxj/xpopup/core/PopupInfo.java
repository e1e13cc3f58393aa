package com.lxj.xpopup.core;

import android.view.View;

/**
 * Replacement for XPopup's PopupInfo: the options an XPopup.Builder gives a popup.
 */
public class PopupInfo {

    public View atView;
    public int offsetX;
    public int offsetY;
    public boolean hasShadowBg = true;
    public boolean isClickThrough;
}
