package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Replacement for AMap's Marker: a point kept by the stand-in map, whose info window the map shows.
 */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
