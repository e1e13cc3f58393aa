package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Replacement for AMap's AMapLocationClient: fixes come from Android's LocationManager (the newest
 * last known location, then updates from every enabled provider, on the main looper) and the
 * address fields from android.location.Geocoder. No enabled provider, no permission or no fix
 * within the time-out is reported as an AMapLocation with an error code.
 */
public class AMapLocationClient {
    /** AMap's defaults: a fix every two seconds, a time-out of thirty. */
    private static final long INTERVAL = 2000, TIME_OUT = 30000;
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::onFix;
    private final Runnable timeout = () -> deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION));
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    /**
     * Throws nothing here. AMap's constructor is declared to throw Exception and does throw when
     * the privacy consent calls have not been made first.
     */
    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Ignored in this stub, as is updatePrivacyAgree. The AMap SDK records the consent these calls
     * report and needs it before a client can be built.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        try {
            List<String> providers = manager.getProviders(true);
            Location best = null;
            for (String p : providers) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                onFix(best);
                if (option.isOnceLocation()) {
                    return;
                }
            } else if (providers.isEmpty()) {
                stopLocation();
                deliver(error(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP));
                return;
            } else {
                main.postDelayed(timeout, TIME_OUT);
            }
            for (String p : providers) {
                manager.requestLocationUpdates(p, INTERVAL, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocation();
            deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
        }
    }

    public void stopLocation() {
        main.removeCallbacks(timeout);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onFix(Location location) {
        main.removeCallbacks(timeout);
        if (option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocation a = new AMapLocation(location);
        Geocoder.GeocodeListener answer = new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> list) {
                if (!list.isEmpty()) {
                    Address ad = list.get(0);
                    a.province = s(ad.getAdminArea());
                    a.city = s(ad.getLocality());
                    a.district = s(ad.getSubLocality());
                }
                deliver(a);
            }

            @Override
            public void onError(String message) {
                // the fix is still delivered, without an address
                deliver(a);
            }
        };
        try {
            new Geocoder(context).getFromLocation(a.getLatitude(), a.getLongitude(), 1, answer);
        } catch (RuntimeException e) {
            answer.onError(e.getMessage());
        }
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }

    private AMapLocation error(int code) {
        AMapLocation a = new AMapLocation("");
        a.errorCode = code;
        return a;
    }

    private void deliver(AMapLocation location) {
        main.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }
}
