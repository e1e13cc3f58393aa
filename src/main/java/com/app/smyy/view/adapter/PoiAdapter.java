/*
 * Lists location search results with one selectable row marked by a point view, and can pin a city
 * row at the top of the list.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.smyy.R;
import com.app.smyy.bean.PoiData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class PoiAdapter extends BaseQuickAdapter<PoiData, BaseViewHolder> implements LoadMoreModule {

    private PoiData cityData;
    /**
     * This is the adapter position of the selected row; -1 means nothing is marked.
     */
    private int checkedIndex = -1;

    public PoiAdapter() {
        super(R.layout.map_search_poi_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiData poiData) {
        holder.setVisible(R.id.point, holder.getBindingAdapterPosition() == checkedIndex);
        holder.setText(R.id.addressTitle, poiData.getTitle());
        holder.setText(R.id.addressDetail, poiData.getAddress());
        // Rows with an empty address, such as the city row, which sets only a title, hide the
        // detail line.
        holder.setGone(R.id.addressDetail, TextUtils.isEmpty(poiData.getAddress()));
    }

    public void setCheckedIndex(int position) {
        this.checkedIndex = position;
        // A full refresh makes the previously marked row rebind too, so it hides its point.
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return this.checkedIndex;
    }

    public void setCity(String city) {
        // getData().remove does not notify the view. The notifyDataSetChanged at the end covers
        // both the removal and the insert, so repeated calls leave a single city row at index 0.
        if (cityData != null) {
            getData().remove(cityData);
        }
        cityData = new PoiData(1);
        cityData.setTitle(city);
        addData(0, cityData);
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }


}
