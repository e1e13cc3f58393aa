package com.app.smyy.bean;

/**
 * 屏蔽城市. parentId is the province's cityId.
 */
public class BlackCity {
    private int parentId;
    private int cityId;
    private String cityName;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
