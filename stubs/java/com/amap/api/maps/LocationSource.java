package com.amap.api.maps;

import android.location.Location;

/**
 * Replacement for AMap's LocationSource: the app's source of my-location fixes for the map.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
