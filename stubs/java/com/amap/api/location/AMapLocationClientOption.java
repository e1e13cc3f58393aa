/*
 * Keeps only the once-location flag.
 */
package com.amap.api.location;

/**
 * Replacement for AMap's AMapLocationClientOption: once or continuous.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
