/*
 * Lists provinces for a city block screen, each with the number of blocked cities that UserUtils
 * holds for it.
 */
package com.app.smyy.view.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.app.smyy.R;
import com.app.smyy.bean.Province;
import com.app.smyy.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ShieldProvinceAdapter extends BaseQuickAdapter<Province, BaseViewHolder> {

    public ShieldProvinceAdapter() {
        super(R.layout.shield_province_item_view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, Province item) {
        holder.setText(R.id.provinceName, item.getName());
        // The count is looked up twice, once for the text and once for visibility. For example, 3
        // shows "3" with a fixed suffix, while 0 still sets the text but hides it.
        holder.setText(R.id.count, UserUtils.getInstance().getProvinceBlackCityCount(item.getCityId()) + "个");
        holder.setVisible(R.id.count, UserUtils.getInstance().getProvinceBlackCityCount(item.getCityId()) > 0);
    }
}
