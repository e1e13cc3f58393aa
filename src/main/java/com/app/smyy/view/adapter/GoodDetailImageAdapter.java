/*
 * Shows a list of product detail images, one per URL string, each loaded with Glide into the
 * item's image view, with a gray placeholder while loading.
 */
package com.app.smyy.view.adapter;

import android.widget.ImageView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodDetailImageAdapter() {
        super(R.layout.good_detail_image_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        Glide.with(App.getApp())
                .load(url)
                .placeholder(R.color.color_dddddd)
                .into((ImageView) holder.getView(R.id.image));
    }

}
