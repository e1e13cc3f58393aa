/*
 * Keeps only the resource id.
 */
package com.amap.api.maps.model;

/**
 * Replacement for AMap's BitmapDescriptorFactory.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
