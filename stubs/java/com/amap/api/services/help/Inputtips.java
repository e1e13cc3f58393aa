package com.amap.api.services.help;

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
 * Replacement for AMap's Inputtips: suggestions from android.location.Geocoder's
 * getFromLocationName (only places in the query's city when it is limited),
 * answered on the main thread with 1000 on success; the list is empty, never null.
 */
public class Inputtips {
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        Geocoder.GeocodeListener answer = new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> found) {
                List<Tip> tips = new ArrayList<>();
                for (Address a : found) {
                    // The city must equal the address's locality exactly. A city code or adcode,
                    // which AMap's InputtipsQuery also accepts, therefore filters out every result
                    // while the limit is on.
                    if (query.cityLimit && query.city != null && !query.city.isEmpty() && !query.city.equals(a.getLocality())) {
                        continue;
                    }
                    Tip tip = new Tip();
                    tip.name = a.getFeatureName() != null ? a.getFeatureName() : query.keyword;
                    tip.address = a.getAddressLine(0) != null ? a.getAddressLine(0) : "";
                    tip.point = new LatLonPoint(a.getLatitude(), a.getLongitude());
                    tips.add(tip);
                }
                main.post(() -> {
                    if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                });
            }

            @Override
            public void onError(String message) {
                main.post(() -> {
                    if (listener != null) listener.onGetInputtips(new ArrayList<>(), AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
                });
            }
        };
        try {
            new Geocoder(context).getFromLocationName(query.keyword, 10, answer);
        } catch (RuntimeException e) {
            answer.onError(e.getMessage());
        }
    }
}
