package com.app.smyy.bean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

/**
 * 城市 (second level of province_city_district.json). letter is the index letter set on the
 * client.
 */
public class City implements Serializable {
    private int cityId;
    private int parentId;
    private String name;
    private List<District> list;
    private String letter;

    public int getCityId() {
        return cityId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<District> getList() {
        return list;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * 按首字母排序, "#" last.
     */
    public static class CityComparator implements Comparator<City> {

        @Override
        public int compare(City c1, City c2) {
            String l1 = c1.getLetter() == null ? "" : c1.getLetter();
            String l2 = c2.getLetter() == null ? "" : c2.getLetter();
            if (l1.equals(l2)) return 0;
            if (l1.equals("#")) return 1;
            if (l2.equals("#")) return -1;
            return l1.compareTo(l2);
        }
    }
}
