package com.amap.api.maps.model;

/**
 * Replacement for AMap's MarkerOptions: where a marker stands and its title.
 */
public class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
