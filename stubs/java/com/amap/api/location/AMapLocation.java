package com.amap.api.location;

import android.location.Location;

/**
 * Replacement for AMap's AMapLocation: a Location with an error code (0 = success) and the
 * address fields the app reads.
 */
public class AMapLocation extends Location {
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    int errorCode;
    String province = "";
    String city = "";
    String district = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
