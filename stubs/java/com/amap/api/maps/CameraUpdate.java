package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Replacement for AMap's CameraUpdate: a new target, or a new zoom, for the camera.
 */
public class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition p) {
        return new CameraPosition(target != null ? target : p.target, zoom != 0 ? zoom : p.zoom);
    }
}
