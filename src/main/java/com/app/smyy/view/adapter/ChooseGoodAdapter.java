/*
 * Lists moments as goods to choose from, showing each one's first image and title, with paging
 * through the library's load-more module. Taps on the image and on the choose view are registered
 * as child clicks in the constructor, so they reach the adapter's child-click listener.
 */
package com.app.smyy.view.adapter;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.ChooseGoodItemViewBinding;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class ChooseGoodAdapter extends BaseQuickAdapter<Moment, BaseViewBindingHolder<ChooseGoodItemViewBinding>> implements LoadMoreModule {

    public ChooseGoodAdapter() {
        super(R.layout.choose_good_item_view);
        // Without this registration the library reports no child clicks for these two views.
        addChildClickViewIds(R.id.image, R.id.choose);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ChooseGoodItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(ChooseGoodItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ChooseGoodItemViewBinding> helper, Moment item) {
        Glide.with(App.getApp())
                .load(item.getFirstImage())
                .placeholder(R.color.color_dddddd)
                .into(helper.binding.image);
        helper.binding.goodName.setText(item.getTitle());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the load-more module the library attaches, built around the adapter passed in.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
