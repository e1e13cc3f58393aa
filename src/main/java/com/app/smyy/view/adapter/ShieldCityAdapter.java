/*
 * Lists the cities of a province for a city block screen, marking each one that UserUtils reports
 * as blocked.
 */
package com.app.smyy.view.adapter;

import androidx.annotation.NonNull;

import com.app.smyy.R;
import com.app.smyy.bean.City;
import com.app.smyy.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ShieldCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public ShieldCityAdapter() {
        super(R.layout.shield_city_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, City item) {
        holder.setText(R.id.cityName, item.getName());
        // The lookup uses the item's parent id and city id and runs on every bind, so a rebind
        // picks up changes to the blocked set.
        holder.setVisible(R.id.isShield, UserUtils.getInstance().isBlackCity(item.getParentId(), item.getCityId()));
    }
}
