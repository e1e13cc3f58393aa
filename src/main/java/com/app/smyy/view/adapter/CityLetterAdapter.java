/*
 * Renders a city picker grouped by initial letter: each row shows a letter heading above a
 * three-column grid of that letter's cities. The grid for each row comes from the CityAdapter list
 * given to the constructor, picked by the row's position, so that list must line up index by index
 * with the adapter's data. A tap on a city in any grid is forwarded as a City to the listener
 * registered through setOnCityClickListener.
 */
package com.app.smyy.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.bean.City;
import com.app.smyy.bean.CityWithLetter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CityLetterAdapter extends BaseQuickAdapter<CityWithLetter, CityLetterAdapter.ViewHolder> {

    /**
     * One CityAdapter per letter row, in the same order as the data, so the adapter for row i is
     * entry i.
     */
    private final List<CityAdapter> cityAdapterList;

    private OnCityClickListener onCityClickListener;

    public CityLetterAdapter(List<CityAdapter> cityAdapterList) {
        super(R.layout.choose_city_letter_item_view);
        this.cityAdapterList = cityAdapterList;
    }

    @Override
    protected void convert(ViewHolder holder, CityWithLetter item) {
        holder.setText(R.id.letter, item.getLetter());
        holder.cityRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The header count is subtracted because the binding position includes header views; with
        // one header, the row at position 3 uses cityAdapterList.get(2).
        CityAdapter cityAdapter = cityAdapterList.get(holder.getBindingAdapterPosition() - getHeaderLayoutCount());
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener field is read when the tap happens, not when the row is bound, so a
            // listener set after binding still receives clicks.
            if (onCityClickListener != null) {
                onCityClickListener.onClick(cityAdapter.getData().get(position));
            }
        });
        holder.cityRv.setAdapter(cityAdapter);
    }

    public static class ViewHolder extends BaseViewHolder {
        RecyclerView cityRv;

        public ViewHolder(View view) {
            super(view);
            cityRv = view.findViewById(R.id.cityRv);
            // Added once when the holder is created rather than in convert, so rebinding a
            // recycled row does not stack extra spacing decorations on the grid.
            cityRv.addItemDecoration(new GridSpaceItemDecoration(
                    (int) view.getContext().getResources().getDimension(R.dimen.dp_10), false));
        }
    }

    public interface OnCityClickListener {
        void onClick(City city);
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }
}
