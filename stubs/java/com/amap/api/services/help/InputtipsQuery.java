package com.amap.api.services.help;

/**
 * Replacement for AMap's InputtipsQuery: the typed keyword and the city it may be limited to.
 */
public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
