package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for AMap's PoiSearch, handed on to android.location.Geocoder: a
 * keyword search goes to getFromLocationName, a search without keyword around a point to
 * getFromLocation (kept within the bound, nearest first when distance sort is on). The page is
 * answered on the main thread with 1000 on success.
 */
public class PoiSearch {
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        /**
         * The category is kept but never read, so results are not narrowed to it as AMap's search
         * narrows them.
         */
        private final String ctgr;
        private LatLonPoint location;
        private boolean distanceSort;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String ctgr) {
            this.query = query;
            this.ctgr = ctgr;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        int count = query.pageNum * query.pageSize;
        LatLonPoint center = bound != null ? bound.center : query.location;
        Geocoder.GeocodeListener answer = new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> found) {
                List<Address> list = new ArrayList<>();
                for (Address a : found) {
                    if (bound == null || distance(center, a) <= bound.radiusInMeters) {
                        list.add(a);
                    }
                }
                if (query.distanceSort && center != null) {
                    list.sort((a, b) -> Float.compare(distance(center, a), distance(center, b)));
                }
                ArrayList<PoiItem> page = new ArrayList<>();
                for (int i = (query.pageNum - 1) * query.pageSize; i < Math.min(count, list.size()); i++) {
                    page.add(PoiItem.of(list.get(i)));
                }
                main.post(() -> {
                    if (listener != null) listener.onPoiSearched(new PoiResult(page), AMapException.CODE_AMAP_SUCCESS);
                });
            }

            @Override
            public void onError(String message) {
                main.post(() -> {
                    if (listener != null) listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
                });
            }
        };
        try {
            Geocoder geocoder = new Geocoder(context);
            if (query.query == null || query.query.isEmpty()) {
                geocoder.getFromLocation(center.getLatitude(), center.getLongitude(), count, answer);
            } else {
                // This keyword search ignores the bound's centre, unlike AMap's search around a
                // bound. Places outside the radius are dropped only afterwards, so a page can come
                // back short or empty.
                geocoder.getFromLocationName(query.query, count, answer);
            }
        } catch (RuntimeException e) {
            answer.onError(e.getMessage());
        }
    }

    private static float distance(LatLonPoint p, Address a) {
        float[] d = new float[1];
        Location.distanceBetween(p.getLatitude(), p.getLongitude(), a.getLatitude(), a.getLongitude(), d);
        return d[0];
    }
}
