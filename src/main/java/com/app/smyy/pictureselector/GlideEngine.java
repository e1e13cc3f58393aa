/*
 * Gives PictureSelector an image loader that hands every load to Glide for the given context and
 * view. Only one instance exists, reached through createGlideEngine, and it holds no state of its
 * own, so every caller shares it.
 */
package com.app.smyy.pictureselector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector 的图片加载引擎：交给 Glide 加载
 */
public class GlideEngine implements ImageEngine {

    /**
     * Built once when the class loads; the constructor is private, so createGlideEngine always
     * returns this same object.
     */
    private static final GlideEngine instance = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // maxWidth and maxHeight are not passed to Glide here; Glide sizes the load to the
        // ImageView.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Glide here keeps no request queue to pause.
     */
    @Override
    public void pauseRequests(Context context) {
    }

    /**
     * Kept empty to match pauseRequests, which pauses nothing.
     */
    @Override
    public void resumeRequests(Context context) {
    }
}
