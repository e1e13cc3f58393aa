/*
 * Binds a list of Moment items into cards that show the first image and the title. Taps on the
 * card, edit and delete views go to the library's child-click listener. Each holder gets its view
 * binding when it is created, so convert can reach the views through holder.binding. Load-more
 * paging comes from the returned BaseLoadMoreModule.
 */
package com.app.smyy.view.adapter;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.MyGoodItemViewBinding;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

public class MyGoodAdapter extends BaseQuickAdapter<Moment, BaseViewBindingHolder<MyGoodItemViewBinding>> implements LoadMoreModule {

    public MyGoodAdapter() {
        super(R.layout.my_good_item_view);
        addChildClickViewIds(R.id.itemView, R.id.edit, R.id.delete);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<MyGoodItemViewBinding> viewHolder, int viewType) {
        // The binding is made once per holder rather than on every bind, so recycled rows reuse
        // the same binding object.
        viewHolder.setViewBinding(MyGoodItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NotNull BaseViewBindingHolder<MyGoodItemViewBinding> holder, Moment item) {
        // The color placeholder fills the image slot until Glide has finished loading the first
        // image.
        Glide
                .with(App.getApp())
                .load(item.getFirstImage())
                .placeholder(R.color.color_dddddd)
                .into(holder.binding.image);
        holder.binding.title.setText(item.getTitle());
    }

    @NonNull
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
