package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * Replacement for AMap's map controller. The renderer is a plain stand-in: the map keeps its
 * camera position, settings and my-location source, and reports each camera move to the camera
 * listener on the main thread.
 */
public class AMap {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener onCameraChangeListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private int centerX;
    private int centerY;
    private final ViewGroup mapView;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(ViewGroup mapView) {
        this.mapView = mapView;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    /**
     * Shows the marker's info window over the map view: the adapter's view, or its title.
     */
    public void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null) {
            android.widget.TextView title = new android.widget.TextView(mapView.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        mapView.removeAllViews();
        mapView.addView(window);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = cameraPosition = update.apply(cameraPosition);
        OnCameraChangeListener l = onCameraChangeListener;
        if (l != null) {
            main.post(() -> {
                l.onCameraChange(p);
                l.onCameraChangeFinish(p);
            });
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /**
     * Turning it on activates the location source, whose fixes become the map's my-location.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(location -> { });
        } else {
            locationSource.deactivate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * The screen point the camera target sits on.
     */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }
}
