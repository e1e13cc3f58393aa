package com.app.smyy.bean;

import android.graphics.Bitmap;

/**
 * 视频的相关参数
 */
public class VideoInfo {

    /**
     * 视频文件的路径
     */
    public String path;
    /**
     * 视频的时长
     */
    public long duration;
    /**
     * 视频的宽度
     */
    public int width;
    /**
     * 视频的高度
     */
    public int height;
    /**
     * 视频的缩略图
     */
    public Bitmap thumb;
}
