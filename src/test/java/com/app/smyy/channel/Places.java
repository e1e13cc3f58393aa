/*
 * Gives tests a fixed Geocoder that knows four addresses built by place(). Reverse lookups sort
 * them by distance from the asked point and pass the nearest max to the listener. Name lookups
 * pass, in list order, those whose feature name contains the name or whose locality equals it.
 * Both answer the listener before returning.
 */
package com.app.smyy.channel;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The places a test's Geocoder knows: reverse lookups answer the nearest, name lookups the matching ones. */
@Implements(Geocoder.class)
public class Places {

    static final Address WEST_LAKE = place("西湖", "浙江省", "杭州市", "西湖区", 30.2590, 120.1300);
    static final Address LINGYIN = place("灵隐寺", "浙江省", "杭州市", "西湖区", 30.2400, 120.1010);
    static final Address BINJIANG = place("江南大道", "浙江省", "杭州市", "滨江区", 30.2080, 120.2100);
    static final Address BUND = place("外滩", "上海市", "上海市", "黄浦区", 31.2400, 121.4900);
    static final List<Address> ALL = List.of(WEST_LAKE, LINGYIN, BINJIANG, BUND);

    static Address place(String name, String province, String city, String district, double lat, double lng) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        // The single address line joins province, city, district and name without separators, so
        // the Bund's starts with 上海市 twice.
        a.setAddressLine(0, province + city + district + name);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    @Implementation
    protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener listener) {
        List<Address> list = new ArrayList<>(ALL);
        list.sort((a, b) -> Float.compare(distance(lat, lng, a), distance(lat, lng, b)));
        // From West Lake's own point the order is West Lake (0 m), Lingyin (about 3.5 km),
        // Binjiang (about 9.6 km), the Bund (about 170 km); a max of 1 answers West Lake alone.
        listener.onGeocode(list.subList(0, Math.min(max, list.size())));
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        List<Address> list = new ArrayList<>();
        for (Address a : ALL) {
            // 杭州市 matches three places by locality, 灵隐 only Lingyin by name; once max entries are
            // held the rest are skipped, though the loop runs on.
            if (list.size() < max && (a.getFeatureName().contains(name) || a.getLocality().equals(name))) list.add(a);
        }
        listener.onGeocode(list);
    }

    private static float distance(double lat, double lng, Address a) {
        float[] d = new float[1];
        Location.distanceBetween(lat, lng, a.getLatitude(), a.getLongitude(), d);
        return d[0];
    }
}
