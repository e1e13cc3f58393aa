/*
 * Shows a paged list of groups, each with its avatar, loaded with the default avatar as
 * placeholder, and its gTitle as the name. Views are found by id on a plain BaseViewHolder rather
 * than through view binding.
 */
package com.app.smyy.view.adapter;

import android.widget.ImageView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Group;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GroupAdapter extends BaseQuickAdapter<Group, BaseViewHolder> implements LoadMoreModule {

    public GroupAdapter() {
        super(R.layout.group_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Group item) {
        Glide.with(App.getApp())
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.nickname, item.getgTitle());
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives the list paging support, so the host can append further pages as the user scrolls.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
