package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

/**
 * Replacement for AMap's DistrictItem: a found area's centre.
 */
public class DistrictItem {
    final LatLonPoint center;

    DistrictItem(LatLonPoint center) {
        this.center = center;
    }

    public LatLonPoint getCenter() {
        return center;
    }
}
