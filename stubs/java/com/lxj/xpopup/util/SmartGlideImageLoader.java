package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Replacement for XPopup's SmartGlideImageLoader: loads the viewer's images with Glide, showing
 * the given drawable until (and unless) the image arrives.
 */
public class SmartGlideImageLoader implements XPopupImageLoader {

    private final int placeholderRes;

    public SmartGlideImageLoader(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView.getContext()).load(uri == null ? null : uri.toString()).placeholder(placeholderRes).into(imageView);
    }
}
