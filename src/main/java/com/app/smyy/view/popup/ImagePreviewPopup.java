/*
 * Static helpers that open XPopup's full-screen image viewer. The one-picture overloads wrap the
 * picture in a single-element list at position 0, and the overloads without srcView pass null.
 * Every path ends in the four-argument show, which builds the viewer with a fixed dark background
 * and a Glide loader that uses a placeholder drawable.
 */
package com.app.smyy.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;

import com.app.smyy.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreviewPopup {

    /**
     * 预览单张图片
     * @param picture
     */
    public static void show(Activity activity, String picture) {
        show(activity, picture, null);
    }

    public static void show(Activity activity, String picture, ImageView srcView) {
        show(activity, Collections.singletonList(picture), 0, srcView);
    }

    /**
     * 预览多张图片
     * @param pictureList
     * @param currentPosition
     */
    public static void show(Activity activity, List<String> pictureList, int currentPosition) {
        show(activity, pictureList, currentPosition, null);
    }

    public static void show(Activity activity, List<String> pictureList, int currentPosition, ImageView srcView) {
        // asImageViewer expects a List<Object>, so the string list is copied into a new list of
        // that type.
        List<Object> list = new ArrayList<>(pictureList);
        // Opens the viewer at currentPosition. srcView is passed through unchanged, and the
        // remaining options are fixed values.
        new XPopup.Builder(activity)
                .asImageViewer(srcView, currentPosition, list, false, true,
                        -1, -1, -1, false, Color.rgb(32, 36, 46), null,
                        new SmartGlideImageLoader(R.drawable.ps_image_placeholder), null).show();
    }
}
