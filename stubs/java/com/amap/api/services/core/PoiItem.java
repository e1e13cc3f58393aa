package com.amap.api.services.core;

import android.location.Address;

/**
 * Replacement for AMap's PoiItem: a place with its position and administrative names.
 */
public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String provinceName = "";
    private String cityName = "";
    private String adName = "";

    /**
     * Takes no POI id, unlike AMap's constructor PoiItem(String id, LatLonPoint, String, String).
     */
    public PoiItem(LatLonPoint point, String title, String snippet) {
        this.latLonPoint = point;
        this.title = title;
        this.snippet = snippet;
    }

    /**
     * The place a Geocoder address names: title from its feature name (or first address line),
     * snippet its street.
     */
    public static PoiItem of(Address a) {
        // AMap's PoiItem has no counterpart to this factory.
        String title = a.getFeatureName() != null ? a.getFeatureName() : s(a.getAddressLine(0));
        PoiItem item = new PoiItem(new LatLonPoint(a.getLatitude(), a.getLongitude()), title,
                s(a.getThoroughfare()) + s(a.getSubThoroughfare()));
        item.provinceName = s(a.getAdminArea());
        item.cityName = s(a.getLocality());
        item.adName = s(a.getSubLocality());
        return item;
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
