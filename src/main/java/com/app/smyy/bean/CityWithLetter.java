package com.app.smyy.bean;

import java.util.List;

/**
 * 城市选择的一个分组: the index letter (or section title) and its cities.
 */
public class CityWithLetter {
    private String letter;
    private List<City> cityList;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
