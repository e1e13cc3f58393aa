/*
 * Shows recommended items on a product detail page: each Moment appears as its first image, with a
 * gray placeholder while loading, and its title. Unlike the paged lists, this adapter has no
 * load-more module.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.GoodDetailRecommendItemViewBinding;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class GoodDetailRecommendAdapter extends BaseQuickAdapter<Moment, BaseViewBindingHolder<GoodDetailRecommendItemViewBinding>> {

    public GoodDetailRecommendAdapter() {
        super(R.layout.good_detail_recommend_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<GoodDetailRecommendItemViewBinding> viewHolder, int viewType) {
        // The binding is created once per holder so that convert can reach the image and title
        // views through holder.binding.
        viewHolder.setViewBinding(GoodDetailRecommendItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<GoodDetailRecommendItemViewBinding> holder, Moment item) {
        Glide.with(App.getApp())
                .load(item.getFirstImage())
                .placeholder(R.color.color_dddddd)
                .into(holder.binding.image);
        holder.binding.title.setText(item.getTitle());
    }

}
