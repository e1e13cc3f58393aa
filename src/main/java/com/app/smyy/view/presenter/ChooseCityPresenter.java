/*
 * Loads the province and city list from a bundled JSON asset on a worker thread and builds
 * alphabetic city sections for ChooseCityActivity. Cities are filtered by keyword, given an
 * initial letter from the pinyin of their first character, and sorted with City.CityComparator.
 * They are then grouped by letter in that sorted order and delivered on the UI thread.
 */
package com.app.smyy.view.presenter;

import android.text.TextUtils;

import com.app.smyy.bean.City;
import com.app.smyy.bean.CityWithLetter;
import com.app.smyy.bean.Province;
import com.app.smyy.utils.CharacterParser;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.ChooseCityActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ChooseCityPresenter extends BasePresenter {

    private final ChooseCityActivity mView;

    public ChooseCityPresenter(ChooseCityActivity view) {
        super(view);
        mView = view;
    }

    /**
     * 查询城市
     */
    public void selectCity(String keyword) {
        // Closed on the UI thread once the sections are built.
        mView.showDialog();
        new Thread(() -> {
            // 解析json
            List<Province> data = null;
            // The whole asset is read into a buffer sized by available() and parsed as a list of
            // provinces. Any exception is printed and leaves data null, which produces an empty
            // section list.
            try (InputStream in = mView.getResources().getAssets().open("province_city_district.json")) {
                int length = in.available();
                byte[] buffer = new byte[length];
                in.read(buffer);
                String result = new String(buffer, StandardCharsets.UTF_8);
                Gson gson = new Gson();
                data = gson.fromJson(result, new TypeToken<List<Province>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<City> cityList = new ArrayList<>();
            if (ListUtils.isListNotEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    // An empty keyword keeps every city. Otherwise only cities whose name contains
                    // the keyword are kept, so "州" keeps every name with that character.
                    if (TextUtils.isEmpty(keyword)) {
                        if (ListUtils.isListNotEmpty(data.get(i).getList())) {
                            cityList.addAll(data.get(i).getList());
                        }
                    } else {
                        if (ListUtils.isListNotEmpty(data.get(i).getList())) {
                            for (int j = 0; j < data.get(i).getList().size(); j++) {
                                if (data.get(i).getList().get(j).getName().contains(keyword)) {
                                    cityList.add(data.get(i).getList().get(j));
                                }
                            }
                        }
                    }
                }
            }

            for (int i = 0; i < cityList.size(); i++) {
                // Only the first character of the name decides the section letter.
                cityList.get(i).setLetter(CharacterParser.getPinYinHeadChar(cityList.get(i).getName().substring(0, 1)));
            }

            cityList.sort(new City.CityComparator());

            // The LinkedHashMap keeps groups in the order they first appear in the sorted list.
            // Collectors.groupingBy throws on a null key, so every city needs a non-null letter.
            Map<String, List<City>> groupBy = cityList.stream().collect(Collectors.groupingBy(City::getLetter, LinkedHashMap::new, Collectors.toList()));
            List<CityWithLetter> cityWithLetterList = new ArrayList<>();
            // Sections follow the sorted list, so "#" comes last.
            for (Map.Entry<String, List<City>> entry : groupBy.entrySet()) {
                CityWithLetter letter = new CityWithLetter();
                letter.setLetter(entry.getKey());
                letter.setCityList(entry.getValue());
                cityWithLetterList.add(letter);
            }

            // The results are delivered on the UI thread because the activity updates views.
            mView.runOnUiThread(() -> {
                mView.dismiss();
                mView.onGetCitySuccess(cityWithLetterList);
            });
        }).start();
    }
}
