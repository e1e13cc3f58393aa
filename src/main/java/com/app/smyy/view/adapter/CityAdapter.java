/*
 * Shows each city's name in a single text view, using the list passed at construction.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.R;
import com.app.smyy.bean.City;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public CityAdapter(List<City> cityList) {
        // The given list becomes the adapter's initial data.
        super(R.layout.choose_city_item_view, cityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.cityName, item.getName());
    }
}
