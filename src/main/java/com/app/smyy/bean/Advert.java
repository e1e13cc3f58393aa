package com.app.smyy.bean;

import java.util.Comparator;

import org.litepal.crud.LitePalSupport;

/**
 * 闪屏广告. Saved through LitePal once its picture is downloaded; localPath is the downloaded
 * file and is not part of the server's JSON.
 */
public class Advert extends LitePalSupport {
    private int advertId;
    private int orderNum;
    private String createDate;
    private String updateDate;
    private String imageUrl;
    private String localPath;

    public int getAdvertId() {
        return advertId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * 按advertId升序
     */
    public static class AdvertIdAscComparator implements Comparator<Advert> {

        @Override
        public int compare(Advert o1, Advert o2) {
            return Integer.compare(o1.getAdvertId(), o2.getAdvertId());
        }
    }
}
