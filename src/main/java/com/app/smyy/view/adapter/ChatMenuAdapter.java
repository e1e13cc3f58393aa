/*
 * Shows chat menu entries, each filling one row layout with the icon resource and name of a
 * ChatMenu item; it registers no child click views.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.R;
import com.app.smyy.bean.ChatMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatMenuAdapter extends BaseQuickAdapter<ChatMenu, BaseViewHolder> {
    public ChatMenuAdapter() {
        super(R.layout.chat_menu_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           ChatMenu item) {
        holder.setImageResource(R.id.menu_icon, item.getImageResId());
        holder.setText(R.id.menu_name, item.getName());
    }
}
