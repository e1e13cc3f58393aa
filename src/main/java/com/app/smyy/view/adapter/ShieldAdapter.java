/*
 * Lists blocked users with load-more paging, binding each row through view binding. Each row shows
 * the avatar, display name, member icon, verification badge and signature. The item view and the
 * cancel button are registered as child click views, so the screen's item child click listener
 * handles both kinds of click.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.ShieldItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

public class ShieldAdapter extends BaseQuickAdapter<UserSimpleVo, BaseViewBindingHolder<ShieldItemViewBinding>> implements LoadMoreModule {

    public ShieldAdapter() {
        super(R.layout.shield_item_view);
        // No click listener is set in this class; these ids only mark which child views report
        // clicks to the adapter's listener.
        addChildClickViewIds(R.id.itemView, R.id.cancel);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ShieldItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(ShieldItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<ShieldItemViewBinding> holder, UserSimpleVo item) {
        Glide.with(App.getApp())
                .load(item.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);
        // The shown name comes from UserUtils' remark lookup for the user id, which is also given
        // the nickname.
        holder.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(item.getuId(), item.getuNickname()));
        // Only the exact string "y" shows the member icon; any other value, null included, hides
        // it.
        if (TextUtils.equals("y", item.getuIsMember())) {
            holder.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vipIcon.setVisibility(View.GONE);
        }
        // Same badge mapping as the search member list; each branch sets visibility because rows
        // are recycled and may still show an earlier badge.
        switch (item.getVerifyType()) {
            case PERSONAL:
                holder.binding.verifyType.setVisibility(View.VISIBLE);
                holder.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_person_badge);
                break;
            case ENTERPRISE:
                holder.binding.verifyType.setVisibility(View.VISIBLE);
                holder.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                break;
            case BUSINESS:
                holder.binding.verifyType.setVisibility(View.VISIBLE);
                holder.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_business_badge);
                break;
            default:
                holder.binding.verifyType.setVisibility(View.GONE);
        }
        holder.binding.signature.setText(item.getuSign());
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
