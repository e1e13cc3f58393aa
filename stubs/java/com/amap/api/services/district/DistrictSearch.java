package com.amap.api.services.district;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for AMap's DistrictSearch: the area's centre from android.location.Geocoder's
 * getFromLocationName, answered on the main thread.
 */
public class DistrictSearch {
    private final Context context;
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    /**
     * Never throws here. AMap's DistrictSearch constructor throws AMapException when privacy
     * consent has not been given.
     */
    public DistrictSearch(Context context) throws AMapException {
        this.context = context.getApplicationContext();
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        Geocoder.GeocodeListener answer = new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> found) {
                ArrayList<DistrictItem> items = new ArrayList<>();
                for (Address a : found) {
                    items.add(new DistrictItem(new LatLonPoint(a.getLatitude(), a.getLongitude())));
                }
                answer(new DistrictResult(items, new AMapException("success", AMapException.CODE_AMAP_SUCCESS)));
            }

            @Override
            public void onError(String message) {
                answer(new DistrictResult(new ArrayList<>(), new AMapException(String.valueOf(message), AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION)));
            }

            private void answer(DistrictResult result) {
                main.post(() -> {
                    if (listener != null) listener.onDistrictSearched(result);
                });
            }
        };
        try {
            // Asks for one match only and keeps just its centre, where AMap's search returns
            // districts with names, area codes and sub-districts.
            new Geocoder(context).getFromLocationName(query.keywords, 1, answer);
        } catch (RuntimeException e) {
            answer.onError(e.getMessage());
        }
    }
}
