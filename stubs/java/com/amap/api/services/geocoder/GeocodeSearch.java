package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.List;

/**
 * Replacement for AMap's GeocodeSearch: reverse geocoding handed on to android.location.Geocoder,
 * answered on the main thread with 1000 on success.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Context context;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Handler main = new Handler(Looper.getMainLooper());
        Geocoder.GeocodeListener answer = new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> list) {
                RegeocodeAddress address = null;
                if (!list.isEmpty()) {
                    Address a = list.get(0);
                    address = new RegeocodeAddress();
                    address.province = s(a.getAdminArea());
                    address.city = s(a.getLocality());
                    address.district = s(a.getSubLocality());
                    address.formatAddress = s(a.getAddressLine(0));
                }
                RegeocodeResult result = new RegeocodeResult(address);
                main.post(() -> {
                    if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                });
            }

            @Override
            public void onError(String message) {
                main.post(() -> {
                    if (listener != null) listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
                });
            }
        };
        try {
            // The query's radius and coordinate type are not passed on, since Geocoder only gets
            // the point as given, whereas AMap uses the radius as the search range and the type to
            // read the point.
            new Geocoder(context).getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1, answer);
        } catch (RuntimeException e) {
            answer.onError(e.getMessage());
        }
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }
}
