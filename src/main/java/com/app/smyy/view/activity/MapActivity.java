package com.app.smyy.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.app.smyy.databinding.MapActivityBinding;
import com.app.smyy.databinding.MapInfoWindowViewBinding;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;

/**
 * 查看位置（聊天中的位置消息）
 */
public class MapActivity extends BaseActivity<MapActivityBinding, BasePresenter> {

    // 地址
    private static final String EXTRA_ADDRESS = "extra_address";
    // 纬度
    private static final String EXTRA_LAT = "extra_lat";
    // 经度
    private static final String EXTRA_LNG = "extra_lng";

    private String address;
    private LatLng latLng;

    public static void goIntent(Activity activity, String address, double latitude, double longitude) {
        Intent it = new Intent(activity, MapActivity.class);
        it.putExtra(EXTRA_ADDRESS, address);
        it.putExtra(EXTRA_LAT, latitude);
        it.putExtra(EXTRA_LNG, longitude);
        activity.startActivity(it);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        address = intent.getStringExtra(EXTRA_ADDRESS);
        latLng = new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0D), intent.getDoubleExtra(EXTRA_LNG, 0D));
        return super.getIntentData(intent);
    }

    @Override
    protected void initTitle() {
        initTitle("位置信息");
    }

    @Override
    protected void initView() {
        binding.mapView.onCreate(getSavedInstanceState());
        AMap aMap = binding.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        // 标记的信息窗口显示地址
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                MapInfoWindowViewBinding windowBinding = MapInfoWindowViewBinding.inflate(getLayoutInflater());
                windowBinding.title.setText(marker.getTitle());
                return windowBinding.getRoot();
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        aMap.addMarker(new MarkerOptions().position(latLng).title(address)).showInfoWindow();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }
}
