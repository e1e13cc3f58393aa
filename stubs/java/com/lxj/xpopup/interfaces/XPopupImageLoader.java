package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/**
 * Replacement for XPopup's XPopupImageLoader: loads one image of the image viewer.
 */
public interface XPopupImageLoader {

    void loadImage(int position, Object uri, ImageView imageView);
}
