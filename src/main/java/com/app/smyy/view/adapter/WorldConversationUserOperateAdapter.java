/*
 * Binds each UserOperateMenu entry to a row by setting its icon resource and name text. It looks
 * views up by id through the plain BaseViewHolder, without view binding.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.R;
import com.app.smyy.bean.UserOperateMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WorldConversationUserOperateAdapter extends BaseQuickAdapter<UserOperateMenu, BaseViewHolder> {


    public WorldConversationUserOperateAdapter() {
        super(R.layout.world_conversation_user_operate_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserOperateMenu userOperateMenu) {
        holder.setImageResource(R.id.icon, userOperateMenu.getIconResId());
        holder.setText(R.id.name, userOperateMenu.getName());
    }
}
