/*
 * Lists group members with avatar and display name and, in edit mode, a remove button on every row
 * except the current user's. Edit mode is fixed at construction, so changing it needs a new
 * adapter. Taps on a row or on its remove button are reported as child clicks.
 */
package com.app.smyy.view.adapter;

import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.ChatGroupMemberItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class ChatGroupMemberAdapter extends BaseQuickAdapter<UserSimpleVoFans,
        BaseViewBindingHolder<ChatGroupMemberItemViewBinding>> {
    /**
     * Set once in the constructor, with no setter.
     */
    private final boolean isEditMode;

    public ChatGroupMemberAdapter(boolean isEditMode) {
        super(R.layout.chat_group_member_item_view);
        this.isEditMode = isEditMode;
        addChildClickViewIds(R.id.itemView, R.id.remove);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ChatGroupMemberItemViewBinding> viewHolder,
                                           int viewType) {
        viewHolder.setViewBinding(ChatGroupMemberItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ChatGroupMemberItemViewBinding> holder,
                           UserSimpleVoFans item) {
        // The avatar loads through the application context, with a default placeholder.
        Glide.with(App.getApp()).load(item.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);
        holder.binding.nickname.setText(
                UserUtils.getInstance().getFriendRemarkByUserId(
                        item.getuId(), item.getuNickname()));

        // The current user cannot remove themselves
        if (isEditMode && UserUtils.getInstance().getUserId() != item.getuId()) {
            holder.binding.remove.setVisibility(View.VISIBLE);
        } else {
            holder.binding.remove.setVisibility(View.GONE);
        }
    }
}
