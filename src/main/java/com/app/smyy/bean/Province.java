package com.app.smyy.bean;

import java.util.List;

/**
 * 省份 (top level of province_city_district.json).
 */
public class Province {
    private int cityId;
    private String name;
    private List<City> list;

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public List<City> getList() {
        return list;
    }
}
