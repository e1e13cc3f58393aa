/*
 * Shows group members as three kinds of cell chosen by each item's type: a member with avatar and
 * name, an add cell, and a delete cell. Taps on the avatar, add and delete views are reported as
 * child clicks.
 */
package com.app.smyy.view.adapter;

import android.widget.ImageView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.GroupMember;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatGroupInfoMemberAdapter extends BaseMultiItemQuickAdapter<GroupMember, BaseViewHolder> {
    public ChatGroupInfoMemberAdapter() {
        addItemType(0, R.layout.chat_group_info_member_item_view);
        addItemType(1, R.layout.chat_group_info_member_add_item_view);
        addItemType(2, R.layout.chat_group_info_member_delete_item_view);

        addChildClickViewIds(R.id.avatar, R.id.add, R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupMember item) {
        // Only member cells (type 0) are filled from item data; types 1 and 2 keep their layout
        // unchanged.
        switch (item.getItemType()) {
            case 0:
                Glide.with(App.getApp()).load(item.getuHeadimg())
                        .placeholder(R.mipmap.ic_avatar_default_holder)
                        .into((ImageView) holder.getView(R.id.avatar));
                holder.setText(R.id.nickname, UserUtils.getInstance().getFriendRemarkByUserId(item.getuId(), item.getuNickname()));
                break;
        }
    }
}
