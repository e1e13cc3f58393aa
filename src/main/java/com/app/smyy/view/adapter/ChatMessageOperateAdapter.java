/*
 * Shows each chat menu entry as an icon and a name, using the single item layout given to the base
 * adapter.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.R;
import com.app.smyy.bean.ChatMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatMessageOperateAdapter extends BaseQuickAdapter<ChatMenu, BaseViewHolder> {

    public ChatMessageOperateAdapter() {
        super(R.layout.chat_message_operate_menu_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMenu item) {
        // The icon comes from a resource id on the ChatMenu item, so no image loading is needed.
        helper.setImageResource(R.id.menuIcon, item.getImageResId());
        helper.setText(R.id.menuName, item.getName());
    }
}
