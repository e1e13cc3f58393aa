package com.amap.api.services.district;

/**
 * Replacement for AMap's DistrictSearchQuery: the area name to look up.
 */
public class DistrictSearchQuery {
    String keywords;
    boolean showBoundary;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
