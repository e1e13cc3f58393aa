package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Replacement for AMap's CameraUpdateFactory.
 */
public class CameraUpdateFactory {

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, 0);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    /**
     * zoomTo(0) keeps the current zoom here, because CameraUpdate.apply treats a zoom of 0 as
     * unset. AMap would go to its minimum zoom instead.
     */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
