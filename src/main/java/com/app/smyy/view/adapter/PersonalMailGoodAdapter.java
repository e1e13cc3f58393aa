/*
 * Binds Moment items into goods cards that show the first image and the title in the goodName
 * view, with load-more paging through the returned BaseLoadMoreModule. Unlike MyGoodAdapter, it
 * registers no child-click ids, so child-click listeners receive nothing from these rows.
 */
package com.app.smyy.view.adapter;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.PersonalMainGoodItemViewBinding;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

public class PersonalMailGoodAdapter extends BaseQuickAdapter<Moment, BaseViewBindingHolder<PersonalMainGoodItemViewBinding>> implements LoadMoreModule {

    public PersonalMailGoodAdapter() {
        super(R.layout.personal_main_good_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<PersonalMainGoodItemViewBinding> viewHolder, int viewType) {
        // The binding is attached once when the holder is created, so convert can use
        // holder.binding on every rebind.
        viewHolder.setViewBinding(PersonalMainGoodItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NotNull BaseViewBindingHolder<PersonalMainGoodItemViewBinding> holder, Moment item) {
        // The placeholder color stays visible until the image has loaded.
        Glide
                .with(App.getApp())
                .load(item.getFirstImage())
                .placeholder(R.color.color_dddddd)
                .into(holder.binding.image);
        holder.binding.goodName.setText(item.getTitle());
    }

    @NonNull
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
