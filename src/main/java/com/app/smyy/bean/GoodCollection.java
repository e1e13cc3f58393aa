package com.app.smyy.bean;

/**
 * 收藏的商品. newsId is the good's moment id.
 */
public class GoodCollection {
    private int newsId;
    private String title;
    private String firstImage;

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstImage() {
        return firstImage;
    }
}
