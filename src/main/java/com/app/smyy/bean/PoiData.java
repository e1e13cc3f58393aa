package com.app.smyy.bean;

/**
 * 地点列表项. itemType 1 is the whole-city entry, 2 a place.
 */
public class PoiData {
    private final int itemType;
    private String title;
    private String address;
    private double lat;
    private double lng;

    public PoiData(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
