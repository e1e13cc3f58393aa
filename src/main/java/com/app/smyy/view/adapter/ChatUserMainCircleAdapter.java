/*
 * Loads each string item as an image into a list cell, with a grey placeholder shown while it
 * loads.
 */
package com.app.smyy.view.adapter;

import android.widget.ImageView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatUserMainCircleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChatUserMainCircleAdapter() {
        super(R.layout.chat_user_main_circle_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item view itself is cast to ImageView, so the item layout's root must be an
        // ImageView.
        Glide.with(App.getApp())
                .load(item)
                .placeholder(R.color.color_dddddd)
                .into((ImageView) helper.itemView);
    }
}
