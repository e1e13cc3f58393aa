package com.amap.api.services.geocoder;

/**
 * Replacement for AMap's GeocodeResult (forward geocoding is not asked for by the app).
 */
public class GeocodeResult {
}
