package com.app.smyy.bean;

import java.io.Serializable;

/**
 * 区县 (third level of province_city_district.json).
 */
public class District implements Serializable {
    private int cityId;
    private String name;

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }
}
