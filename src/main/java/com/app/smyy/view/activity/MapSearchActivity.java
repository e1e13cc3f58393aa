/*
 * Runs a map screen where the user picks a place and returns it to the caller as a result intent.
 * The device is located first, and each time the map stops moving the camera target becomes the
 * new search point. Clearing the keyword field then fires its text watcher, which rebuilds the
 * list. With no keyword, the point is reverse-geocoded to a city and nearby POIs are paged in.
 * With a keyword, input tips limited to that city are listed. A search serial makes late replies
 * from older searches drop out. Confirming a row geocodes it and finishes with province, city,
 * district, name and address extras.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.smyy.R;
import com.app.smyy.bean.City;
import com.app.smyy.bean.PoiData;
import com.app.smyy.databinding.MapSearchActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.LocationUtils;
import com.app.smyy.utils.SoftKeyBoardUtil;
import com.app.smyy.utils.WHChangeWithAnim;
import com.app.smyy.view.adapter.PoiAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class MapSearchActivity extends BaseActivity<MapSearchActivityBinding, BasePresenter> {

    /**
     * Map behind the MapView; set in initView and used by every camera move and by the location
     * dot.
     */
    private AMap aMap;
    /**
     * Listener handed over by the map when its location layer activates; startLocation pushes the
     * device fix into it so the custom location icon appears.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * When false, the next camera-move finish is skipped instead of starting a new search, so
     * centring the map on a tapped row keeps the current list. onCameraChangeFinish turns it back
     * on after every move.
     */
    private boolean isNeedMoveListener;
    /**
     * 页码
     */
    private int page = 1;
    /**
     * 每页大小
     */
    private final int pageSize = 20;

    /**
     * 当前定位点
     */
    private LatLng currentLocation;

    /**
     * List of search results; its checked index is the row the confirm button returns, and -1
     * means nothing is selected.
     */
    private PoiAdapter poiAdapter;

    /**
     * 当前列表对应的搜索序号
     */
    private int searchSerial;

    /**
     * 当前位置纬度
     */
    private double lat;
    /**
     * 当前位置经度
     */
    private double lng;

    /**
     * Request code used to open the city chooser and to recognise its reply in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 2;

    /**
     * 所需权限
     */
    private final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    //返回地址信息-纬度
    public static final String EXTRA_LAT = "extra_lat";
    //返回地址信息-经度
    public static final String EXTRA_LNG = "extra_lng";
    //返回地址信息-省
    public static final String EXTRA_PROVINCE = "extra_province";
    //返回地址信息-市
    public static final String EXTRA_CITY = "extra_city";
    //返回地址信息-区
    public static final String EXTRA_DISTRICT = "extra_district";
    //返回地址信息-地点名称
    public static final String EXTRA_POI_NAME = "extra_poi_name";
    //返回地址信息-详细地址
    public static final String EXTRA_ADDRESS_DETAIL = "extra_address_detail";


    /**
     * Draws a status bar view with dark icons over the layout, so the bar's height also feeds the
     * map-centre offsets below.
     */
    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarView(binding.statusBar)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Builds the map, the result list, the keyword watcher, the click handlers and the keyboard
     * handling; it runs before loadData starts locating.
     */
    @Override
    protected void initView() {
        //设置地图
        binding.mapView.onCreate(getSavedInstanceState());
        aMap = binding.mapView.getMap();
        // Zoom level 18 stays in force, because later moves only change the target with
        // changeLatLng.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        UiSettings uiSettings = aMap.getUiSettings();
        //隐藏缩放按钮-自定义
        uiSettings.setZoomControlsEnabled(false);
        //设置定位监听
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                mListener = listener;
            }

            @Override
            public void deactivate() {
                mListener = null;
            }
        });

        //隐藏高德定位按钮
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);

        // The map's centre is pushed down into the visible strip above the dp_350 bottom panel.
        // For example, with a 2000 px screen, dp_350 at 1050 px, dp_50 at 150 px and a 90 px
        // status bar, the offset is (2000 − 1050) / 2 + (150 + 90) / 2 + 40 = 475 + 120 + 40 =
        // 635.
        int offsetY = (int) ((DisplayUtils.getDisplayMetrics().heightPixels - getResources().getDimension(R.dimen.dp_350)) / 2.0F
                + (getResources().getDimension(R.dimen.dp_50) + ImmersionBar.getStatusBarHeight(this)) / 2.0F + 40.0F);
        // The camera target reported in onCameraChangeFinish is the map point under this screen
        // position, not the middle of the view.
        aMap.setPointToCenter(DisplayUtils.getDisplayMetrics().widthPixels / 2, offsetY);
        //自定义定位标识
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Only the icon is shown: the accuracy circle's fill and stroke are made transparent.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_current_location));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        aMap.setMyLocationStyle(myLocationStyle);

        //监听地图移动
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A user drag or a chosen city makes the camera target the new search point.
                // Clearing the keyword then fires afterTextChanged, which calls refreshPoi.
                if (isNeedMoveListener) {
                    lat = cameraPosition.target.latitude;
                    lng = cameraPosition.target.longitude;
                    binding.keyword.setText(null);
                }
                // Reset after every move, so a skip set by a row tap covers only that one move.
                isNeedMoveListener = true;

            }
        });

        binding.poiRv.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new PoiAdapter();
        poiAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is marked checked before the camera moves, so confirm returns this row even
            // if the list does not refresh.
            poiAdapter.setCheckedIndex(position);
            // Type 1 rows are treated as city names and resolved to a district centre. Type 2 rows
            // carry their own coordinates.
            if (poiAdapter.getData().get(position).getItemType() == 1) {
                //城市，移动地图
                isNeedMoveListener = false;
                // Mode 1 of getLatLng only moves the camera to the district centre; the skip flag
                // keeps the list and the selection intact.
                getLatLng(poiAdapter.getItem(position).getTitle(), 1);
            }else if (poiAdapter.getData().get(position).getItemType() == 2) {
                //地址，移动地图
                PoiData choosedPoi = poiAdapter.getItem(position);
                LatLng suggestLatLng = new LatLng(choosedPoi.getLat(), choosedPoi.getLng());
                isNeedMoveListener = false;
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(suggestLatLng));
            }
        });
        // Load more keeps the same search point and serial, so the next page is added to the
        // current list. If refreshPoi has run in the meantime, the serial check in getNearlyPoi
        // drops the reply.
        poiAdapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            page++;
            getNearlyPoi(lat, lng);
        });
        binding.poiRv.setAdapter(poiAdapter);
        binding.poiRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .build());

        // Every edit, including the setText(null) after a camera move, starts a new search through
        // refreshPoi.
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPoi();
            }
        });

        //返回
        binding.backIcon.setOnClickListener(onClick);
        //定位
        binding.location.setOnClickListener(onClick);
        //选择城市
        binding.cityNameView.setOnClickListener(onClick);
        //确定
        binding.confirm.setOnClickListener(onClick);

        //监听软键盘
        SoftKeyBoardUtil.setListener(this, new SoftKeyBoardUtil.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
                // While the keyboard is up, the panel grows to 500 dp and the same formula with
                // dp_500 raises the map centre into the smaller visible area. keyBoardHide
                // reverses both with dp_350.
                int offsetY = (int) ((DisplayUtils.getDisplayMetrics().heightPixels - getResources().getDimension(R.dimen.dp_500)) / 2.0F
                        + (getResources().getDimension(R.dimen.dp_50) + ImmersionBar.getStatusBarHeight(MapSearchActivity.this)) / 2.0F + 40.0F);
                aMap.setPointToCenter(DisplayUtils.getDisplayMetrics().widthPixels / 2, offsetY);
                // The bottom panel's height is animated over 200 ms to the new size.
                WHChangeWithAnim.doAnim(binding.bottomView, "height", DisplayUtils.dp2px(500), 200);
            }

            @Override
            public void keyBoardHide() {
                int offsetY = (int) ((DisplayUtils.getDisplayMetrics().heightPixels - getResources().getDimension(R.dimen.dp_350)) / 2.0F
                        + (getResources().getDimension(R.dimen.dp_50) + ImmersionBar.getStatusBarHeight(MapSearchActivity.this)) / 2.0F + 40.0F);
                aMap.setPointToCenter(DisplayUtils.getDisplayMetrics().widthPixels / 2, offsetY);
                WHChangeWithAnim.doAnim(binding.bottomView, "height", (int) getResources().getDimension(R.dimen.dp_350), 200);
            }
        });

    }


    @Override
    protected void loadData() {
        startLocation();
    }

    /**
     * Both save overloads pass the bundle to the MapView, which needs its own state saved together
     * with the activity's.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        binding.mapView.onSaveInstanceState(outState);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser returns a City under the same EXTRA_CITY key that this screen uses for its
        // own result.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                City city = (City) data.getSerializableExtra(EXTRA_CITY);
                // The flag is set so the move to the city centre counts as a new search point and
                // refreshes the list. The city label is then updated by getCity's reverse geocode.
                isNeedMoveListener = true;
                getLatLng(city.getName(), 1);
            }
        }
    }

    /**
     * 点击事件
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back_icon:
                    finish();
                    break;
                case R.id.location:
                    // Nothing happens until the first fix or the permission denial has set
                    // currentLocation.
                    if (currentLocation != null)
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLocation));
                    break;
                case R.id.cityNameView:
                    startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
                    break;
                case R.id.confirm:
                    // -1 is the value refreshPoi sets, so confirm needs a tap on a row made after
                    // the last search.
                    if (poiAdapter.getCheckedIndex() == -1) {
                        //未选择
                        showToast("请选择一个地点");
                        break;
                    }

                    PoiData poiData = poiAdapter.getData().get(poiAdapter.getCheckedIndex());
                    // Place rows are reverse-geocoded at their own coordinates. City rows are
                    // first resolved to a district centre through mode 2 of getLatLng, which then
                    // calls getAddress.
                    if (poiAdapter.getData().get(poiAdapter.getCheckedIndex()).getItemType() == 2) {
                        //地点
                        getAddress(new LatLng(poiData.getLat(), poiData.getLng()), poiData.getTitle());
                    }else{
                        //城市
                        String poiName = poiAdapter.getData().get(poiAdapter.getCheckedIndex()).getTitle();
                        getLatLng(poiName, 2);
                    }
                    break;
            }
        }
    };

    /**
     * 开始定位
     */
    private void startLocation() {
        // The permission prompt shows the tip text; grant and denial both end with the camera on a
        // known point and the flag set, so the next move finish loads the first list.
        getPermission(this, perms, getString(R.string.get_location_permissions_tip), 0, new OnPermissionsOperateListener() {
                    @Override
                    public void onGrant() {
                        LocationUtils.initLocation(MapSearchActivity.this, true, aMapLocation -> {
                            isNeedMoveListener = true;
                            if (aMapLocation != null) {
                                // The fix sets both the return point for the location button and
                                // the search point for refreshPoi.
                                currentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                lat = aMapLocation.getLatitude();
                                lng = aMapLocation.getLongitude();
                                binding.cityName.setText(aMapLocation.getCity());
                                // The adapter gets the same city text that selectAddress later
                                // uses to limit tips.
                                poiAdapter.setCity(binding.cityName.getText().toString());
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLocation));
                                // Feeding the fix to the map's listener draws the location icon at
                                // the device position.
                                mListener.onLocationChanged(aMapLocation);
                            }
                        });
                    }

                    @Override
                    public void onDeny() {
                        isNeedMoveListener = true;
                        // Without permission, the map's present target acts as the current
                        // location.
                        currentLocation = aMap.getCameraPosition().target;
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLocation));
                    }
                }
        );
    }

    /**
     * 刷新列表
     */
    private void refreshPoi() {
        // Paging restarts at 1 and the serial is bumped before the list is cleared. Any reply
        // still pending from an earlier search then holds an old serial and is dropped.
        page = 1;
        searchSerial++;
        poiAdapter.getData().clear();
        poiAdapter.setCheckedIndex(-1);
        // Text entered or not chooses keyword tips or nearby POIs.
        if (!TextUtils.isEmpty(binding.keyword.getText())) {
            //搜索
            selectAddress();
        }else{
            //获取指定位置周边POI
            getCity(lat, lng);
        }
    }


    /**
     * 地址转城市
     */
    private void getCity(double lat, double lng) {

        // Reverse-geocodes the search point to set the city label, then loads the first page of
        // nearby POIs. If the lookup fails, the list stays empty.
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // A failed construction throws an AssertionError instead of going on without a search
        // object.
        if (geocodeSearch == null) {
            throw new AssertionError();
        }
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                        binding.cityName.setText(regeocodeResult.getRegeocodeAddress().getCity());
                        poiAdapter.setCity(binding.cityName.getText().toString());
                        // Nearby POIs are loaded only after the city label is set, so label and
                        // list belong to the same point.
                        getNearlyPoi(lat, lng);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // Reverse-geocode within 200 of the point, using the AMap coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 获取指定位置周边POI
     *
     * @param lat 纬度
     * @param lng 经度
     */
    private void getNearlyPoi(double lat, double lng) {
        // Load more is turned back on here because selectAddress turns it off for keyword results.
        poiAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Empty keyword and type, combined with the location and distance sorting, list any POIs
        // nearest first, pageSize at a time starting from the current page.
        PoiSearch.Query query = new PoiSearch.Query("", "");
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        query.setLocation(latLonPoint);
        query.setDistanceSort(true);
        query.setPageNum(page);
        query.setPageSize(pageSize);

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (poiSearch == null) {
            throw new AssertionError();
        }
        // Results are bounded to a radius of 50000 around the search point.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 50000));
        // The serial is captured now so the reply can tell whether a newer search has replaced
        // this one.
        final int serial = searchSerial;
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                if (serial != searchSerial) {
                    return;
                }
                // A null result leaves realSize at 0, which marks the list as ended.
                int realSize = 0;
                if (poiResult != null) {
                    realSize = poiResult.getPois().size();
                    for (int i = 0; i < poiResult.getPois().size(); i++) {
                        PoiItem poiItem = poiResult.getPois().get(i);
                        //添加一条非城市成员
                        PoiData poiData = new PoiData(2);
                        poiData.setTitle(poiItem.getTitle());
                        // The address line joins province, city, area name and snippet with no
                        // separators.
                        poiData.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                        poiData.setLat(poiItem.getLatLonPoint().getLatitude());
                        poiData.setLng(poiItem.getLatLonPoint().getLongitude());
                        poiAdapter.addData(poiData);
                    }

                }
                poiAdapter.notifyDataSetChanged();
                // A short page means no more results. For example, 20 results finish loading
                // normally and allow page 2, while 7 results, or a null reply, end paging.
                if (realSize < pageSize) {
                    //没有更多了
                    poiAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    //还有
                    poiAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                PoiData poiData = new PoiData(2);
                poiData.setTitle(poiItem.getTitle());
                poiData.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                poiData.setLat(poiItem.getLatLonPoint().getLatitude());
                poiData.setLng(poiItem.getLatLonPoint().getLongitude());
                poiAdapter.addData(poiData);
            }
        });
        poiSearch.searchPOIAsyn();
    }


    /**
     * 根据关键字搜索地址
     */
    private void selectAddress() {
        // Tips arrive as one batch, so paging is off for keyword results.
        poiAdapter.getLoadMoreModule().setEnableLoadMore(false);
        InputtipsQuery inputtipsQuery = new InputtipsQuery(Objects.requireNonNull(binding.keyword.getText()).toString(), binding.cityName.getText().toString());
        // Tips are limited to the city on the label, which comes from the first fix or from
        // getCity.
        inputtipsQuery.setCityLimit(true);//限制在当前城市
        Inputtips inputtips = new Inputtips(MapSearchActivity.this, inputtipsQuery);
        final int serial = searchSerial;
        inputtips.setInputtipsListener((list, rCode) -> {
            // Late, failed or null replies leave the list as it is.
            if (serial != searchSerial || rCode != AMapException.CODE_AMAP_SUCCESS || list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                Tip tip = list.get(i);
                // Tips without coordinates cannot move the map or be returned, so they are
                // skipped.
                if (tip.getPoint() == null) {
                    continue;
                }
                PoiData poiData = new PoiData(2);
                poiData.setTitle(tip.getName());
                poiData.setAddress(tip.getAddress());
                poiData.setLat(tip.getPoint().getLatitude());
                poiData.setLng(tip.getPoint().getLongitude());
                poiAdapter.addData(poiData);
            }
            poiAdapter.notifyDataSetChanged();
        });
        inputtips.requestInputtipsAsyn();
    }

    /**
     * 获取区域中心点经纬度
     *
     * @param cityName 名称
     */
    private void getLatLng(String cityName, int type) {
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(cityName);//传入关键字
        districtSearchQuery.setShowBoundary(true);//是否返回边界值

        DistrictSearch districtSearch = null;
        try {
            districtSearch = new DistrictSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (districtSearch == null) {
            throw new AssertionError();
        }
        districtSearch.setQuery(districtSearchQuery);//设置查询条件
        districtSearch.setOnDistrictSearchListener(districtResult -> {
            // Success is taken from the error code carried on the result; an empty district list
            // does nothing.
            if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                if (ListUtils.isListNotEmpty(districtResult.getDistrict())) {
                    DistrictItem districtItem = districtResult.getDistrict().get(0);
                    if (type == 1) {
                        //移动地图到区域中心
                        LatLng latLng = new LatLng(districtItem.getCenter().getLatitude(), districtItem.getCenter().getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    } else if (type == 2) {
                        //确定按钮
                        getAddress(new LatLng(districtItem.getCenter().getLatitude(), districtItem.getCenter().getLongitude()), cityName);
                    }

                }
            }
        });
        districtSearch.searchDistrictAsyn();
    }

    /**
     * 获取指定位置详细地址
     *
     * @param latLng  latLng
     * @param poiName poiName
     */
    private void getAddress(LatLng latLng, String poiName) {
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (geocodeSearch == null) {
            throw new AssertionError();
        }
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                        goFinish(latLng.latitude, latLng.longitude, regeocodeResult.getRegeocodeAddress().getProvince(),
                                regeocodeResult.getRegeocodeAddress().getCity(), regeocodeResult.getRegeocodeAddress().getDistrict(),
                                poiName, regeocodeResult.getRegeocodeAddress().getFormatAddress());
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Packs the choice under the public EXTRA_ keys, sets RESULT_OK and closes; this is the only
     * path that returns a result.
     */
    private void goFinish(double lat, double lng, String province, String city, String district, String poiName, String addressDetail) {
        Intent it = new Intent();
        it.putExtra(EXTRA_LAT, lat);
        it.putExtra(EXTRA_LNG, lng);
        it.putExtra(EXTRA_PROVINCE, province);
        it.putExtra(EXTRA_CITY, city);
        it.putExtra(EXTRA_DISTRICT, district);
        it.putExtra(EXTRA_POI_NAME, poiName);
        it.putExtra(EXTRA_ADDRESS_DETAIL, addressDetail);
        setResult(RESULT_OK, it);
        finish();
    }

}
