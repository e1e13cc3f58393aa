package com.amap.api.services.geocoder;

/**
 * Replacement for AMap's RegeocodeAddress.
 */
public class RegeocodeAddress {
    /**
     * Four fields only; AMap's also offers township, POIs.
     */
    String province = "";
    String city = "";
    String district = "";
    String formatAddress = "";

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
