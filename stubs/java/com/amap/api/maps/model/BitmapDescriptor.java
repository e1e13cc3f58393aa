package com.amap.api.maps.model;

/**
 * Replacement for AMap's BitmapDescriptor: an icon, kept as its drawable resource id.
 */
public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
