package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Replacement for AMap's Tip: one input suggestion.
 */
public class Tip {
    String name = "";
    String address = "";
    LatLonPoint point;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Inputtips here always sets a point, whereas AMap can return tips without a location, whose
     * point is null.
     */
    public LatLonPoint getPoint() {
        return point;
    }
}
