/*
 * Shows a paged list of collected goods, each with its first image and title, and reports taps on
 * the content area and the delete control to the host through the library's child-click mechanism.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.GoodCollection;
import com.app.smyy.databinding.CollectItemViewBinding;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class CollectAdapter extends BaseQuickAdapter<GoodCollection, BaseViewBindingHolder<CollectItemViewBinding>> implements LoadMoreModule {

    public CollectAdapter() {
        super(R.layout.collect_item_view);
        // Only these two child views raise child-click events; taps elsewhere in the row are not
        // reported that way.
        addChildClickViewIds(R.id.content, R.id.delete);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<CollectItemViewBinding> viewHolder, int viewType) {
        // The binding is created once per holder here so that convert can use holder.binding
        // directly on every rebind.
        viewHolder.setViewBinding(CollectItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<CollectItemViewBinding> holder, GoodCollection item) {
        Glide.with(App.getApp())
                .load(item.getFirstImage())
                .placeholder(R.color.color_dddddd)
                .into(holder.binding.image);
        holder.binding.title.setText(item.getTitle());
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives the list paging support, so the host can append further pages as the user scrolls.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
