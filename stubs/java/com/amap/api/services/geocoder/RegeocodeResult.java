package com.amap.api.services.geocoder;

/**
 * Replacement for AMap's RegeocodeResult: the address found, null when there is none.
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
