/*
 * Callback delivering cities grouped with their letters for selection.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.CityWithLetter;

import java.util.List;

public interface IChooseCityView {
    void onGetCitySuccess(List<CityWithLetter> data);
}
