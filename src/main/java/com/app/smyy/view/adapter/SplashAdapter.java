/*
 * Shows advert images loaded from local file paths, one per item.
 */
package com.app.smyy.view.adapter;

import android.widget.ImageView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Advert;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class SplashAdapter extends BaseQuickAdapter<Advert, BaseViewHolder> {

    public SplashAdapter() {
        super(R.layout.splash_item_view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Advert item) {
        // The item view itself is the ImageView. No placeholder is set, so nothing shows until
        // Glide finishes loading the local file.
        Glide.with(App.getApp())
                .load(item.getLocalPath())
                .into((ImageView) holder.getView(R.id.itemView));
    }

}
