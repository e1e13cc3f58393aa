/*
 * Lets the user pick a city and hands it back to the caller as the activity result. loadData calls
 * startLocation, which reads the current city from a location fix when location permission is
 * granted, or asks for the permission first. Each branch then asks the presenter for cities
 * matching the keyword box, and the keyboard's search key runs the same query again.
 * onGetCitySuccess rebuilds the sectioned city list and the side letter index together. A tap on
 * an index letter scrolls to the first matching section, and a tap on a city ends the screen
 * through finishIntent.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.City;
import com.app.smyy.bean.CityWithLetter;
import com.app.smyy.databinding.ChooseCityActivityBinding;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.LocationUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.activity.iview.IChooseCityView;
import com.app.smyy.view.adapter.CityAdapter;
import com.app.smyy.view.adapter.CityLetterAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.ChooseCityPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.rxpermission.RxPermissions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * @describe：选择城市-activity
 */
public class ChooseCityActivity extends BaseActivity<ChooseCityActivityBinding, ChooseCityPresenter> implements IChooseCityView {

    /**
     * Intent extra key under which finishIntent puts the chosen City for the caller to read from
     * the result.
     */
    public static final String EXTRA_CITY = "extra_city";

    private CityLetterAdapter cityLetterAdapter;
    /**
     * Holds one CityAdapter per section shown by cityLetterAdapter, added in the same order as the
     * sections, so index i in both lists refers to the same group; onGetCitySuccess clears and
     * refills both together.
     */
    private List<CityAdapter> cityAdapterList;
    /**
     * City name from the latest location fix; it stays null when permission is denied or the fix
     * is null, and then no located-city section is built.
     */
    private String currentCity;
    private final String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected ChooseCityPresenter getPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    protected void initView() {
        binding.keyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Searching re-queries with the current keyword, and onGetCitySuccess then
                // rebuilds every section.
                mPresenter.selectCity(Objects.requireNonNull(binding.keyword.getText()).toString());
                return true;
            } else {
                return false;
            }
        });
        binding.cityLetterRv.setLayoutManager(new LinearLayoutManager(this));
        cityAdapterList = new ArrayList<>();
        cityLetterAdapter = new CityLetterAdapter(cityAdapterList);
        cityLetterAdapter.setOnCityClickListener(this::finishIntent);
        binding.cityLetterRv.setAdapter(cityLetterAdapter);
        binding.cityLetterRv.addItemDecoration(
                new SpacesItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.transparent))
                        .thickness((int) getResources().getDimension(R.dimen.dp_25))
                        .firstLineVisible(true)
                        .lastLineVisible(true)
                        .build()
        );
        // Letter taps from the side index are routed to scrollToPosition.
        binding.letterNavi.setOnSelectIndexItemListener(this::scrollToPosition);
    }

    @Override
    protected void loadData() {
        startLocation();
    }

    @Override
    public void onGetCitySuccess(List<CityWithLetter> cityList) {
        // Both lists are cleared first so that a repeated search replaces the previous sections
        // instead of appending to them.
        cityAdapterList.clear();
        cityLetterAdapter.getData().clear();
        // The located-city and hot-city sections are put first only while the keyword box is
        // empty, so a search shows just the returned groups.
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
            if (currentCity != null) {
                CityWithLetter cityWithLetter = new CityWithLetter();
                cityWithLetter.setLetter("定位城市");
                List<City> cities = new ArrayList<>();
                City city = new City();
                city.setName(currentCity);
                cities.add(city);
                cityWithLetter.setCityList(cities);
                CityAdapter hotCityAdapter = new CityAdapter(cities);
                cityAdapterList.add(hotCityAdapter);
                cityLetterAdapter.addData(cityWithLetter);
            }
            CityWithLetter cityWithLetter = new CityWithLetter();
            cityWithLetter.setLetter("热门城市");
            List<City> cities = new ArrayList<>();
            City city = new City();
            city.setName("杭州市");
            cities.add(city);

            city = new City();
            city.setName("北京市");
            cities.add(city);

            city = new City();
            city.setName("上海市");
            cities.add(city);

            city = new City();
            city.setName("广州市");
            cities.add(city);

            city = new City();
            city.setName("深圳市");
            cities.add(city);

            city = new City();
            city.setName("成都市");
            cities.add(city);

            city = new City();
            city.setName("南京市");
            cities.add(city);

            city = new City();
            city.setName("重庆市");
            cities.add(city);

            cityWithLetter.setCityList(cities);
            CityAdapter hotCityAdapter = new CityAdapter(cities);
            cityAdapterList.add(hotCityAdapter);
            cityLetterAdapter.addData(cityWithLetter);
        }

        // Groups with a null or empty city list are skipped, so they get neither a section nor an
        // index letter.
        for (int i = 0; i < cityList.size(); i++) {
            if (ListUtils.isListNotEmpty(cityList.get(i).getCityList())) {
                cityAdapterList.add(new CityAdapter(cityList.get(i).getCityList()));
                cityLetterAdapter.addData(cityList.get(i));
            }
        }
        cityLetterAdapter.notifyDataSetChanged();
        // The index is built from the first character of each section label. LinkedHashSet keeps
        // section order and drops repeats, so two labels that start with the same character give
        // one entry; the fixed sections contribute the first character of "定位城市" and of "热门城市".
        Set<String> letters = new LinkedHashSet<>();
        for (int i = 0; i < cityLetterAdapter.getData().size(); i++) {
            letters.add(cityLetterAdapter.getData().get(i).getLetter().substring(0, 1));
        }
        binding.letterNavi.setIndexItems(new ArrayList<>(letters));
    }

    private void startLocation() {
        // Every branch ends by querying the presenter with the current keyword, so the list still
        // loads after a null fix or a denied permission; only currentCity differs between the
        // branches.
        if (new RxPermissions(this).isGranted(perms)) {
            LocationUtils.initLocation(this, true, aMapLocation -> {
                if (aMapLocation != null) {
                    currentCity = aMapLocation.getCity();
                }

                mPresenter.selectCity(Objects.requireNonNull(binding.keyword.getText()).toString());
            });
        } else {
            // Reached when the permissions are missing; onDeny still loads the list, just without
            // a located city.
            getPermission(this, perms, "保存图片或视频需要储存权限", 0, new OnPermissionsOperateListener() {
                @Override
                public void onGrant() {
                    LocationUtils.initLocation(ChooseCityActivity.this, true, aMapLocation -> {
                        if (aMapLocation != null) {
                            currentCity = aMapLocation.getCity();
                        }

                        mPresenter.selectCity(Objects.requireNonNull(binding.keyword.getText()).toString());
                    });
                }

                @Override
                public void onDeny() {
                    mPresenter.selectCity(Objects.requireNonNull(binding.keyword.getText()).toString());
                }
            });
        }
    }

    private void scrollToPosition(String letter) {
        // Finds the first section whose label contains the tapped letter, so "热" matches "热门城市".
        // The data index is shifted by the header count to get an adapter position; for example, a
        // match at index 3 with one header scrolls to position 4. With no match (position stays
        // -1) the list scrolls to the top.
        int position = -1;
        for (int i = 0; i < cityLetterAdapter.getData().size(); i++) {
            if (cityLetterAdapter.getData().get(i).getLetter().contains(letter)) {
                position = i;
                break;
            }
        }

        ((LinearLayoutManager) Objects.requireNonNull(binding.cityLetterRv.getLayoutManager())).
                scrollToPositionWithOffset((position == -1) ? 0 : (position + cityLetterAdapter.getHeaderLayoutCount()), 0);
    }

    /**
     * Returns the tapped City with RESULT_OK under EXTRA_CITY and closes the screen.
     */
    private void finishIntent(City city) {
        Intent it = new Intent();
        it.putExtra(EXTRA_CITY, city);
        setResult(RESULT_OK, it);
        finish();
    }
}
