package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

/**
 * Replacement for AMap's DistrictResult: the areas found, and an AMapException carrying the
 * result code (1000 on success).
 */
public class DistrictResult {
    private final ArrayList<DistrictItem> district;
    private final AMapException exception;

    DistrictResult(ArrayList<DistrictItem> district, AMapException exception) {
        this.district = district;
        this.exception = exception;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    public AMapException getAMapException() {
        return exception;
    }
}
