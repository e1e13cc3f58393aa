/*
 * Lists users in moment_publish_visit_friend_item_view rows, each showing avatar, displayed name,
 * member icon and verification badge. onItemViewHolderCreated attaches the view binding once per
 * holder, and convert fills it on every bind. No child click ids are registered here, so any taps
 * reach the screen only through the library's item click listener.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.MomentPublishVisitFriendItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

public class MomentPublishVisitFriendAdapter extends BaseQuickAdapter<UserSimpleVo, BaseViewBindingHolder<MomentPublishVisitFriendItemViewBinding>> {

    public MomentPublishVisitFriendAdapter() {
        super(R.layout.moment_publish_visit_friend_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<MomentPublishVisitFriendItemViewBinding> baseViewBindingHolder, int viewType) {
        // convert reads holder.binding directly, so the binding must be attached here when each
        // holder is created.
        baseViewBindingHolder.setViewBinding(MomentPublishVisitFriendItemViewBinding.bind(baseViewBindingHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<MomentPublishVisitFriendItemViewBinding> holder, UserSimpleVo userSimpleVo) {
        // The default avatar shows as the placeholder while the user's image loads.
        Glide.with(App.getApp())
                .load(userSimpleVo.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);

        // The shown name comes from UserUtils' remark lookup, given both the user id and the
        // nickname.
        holder.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(userSimpleVo.getuId(), userSimpleVo.getuNickname()));

        // Only the exact string "y" shows the member icon; null or any other value hides it.
        if (TextUtils.equals("y", userSimpleVo.getuIsMember())) {
            holder.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vipIcon.setVisibility(View.GONE);
        }
        // Only the three listed verification types show a badge, each with its own image; every
        // other type hides the badge, so a recycled row never keeps a stale one.
        switch (userSimpleVo.getVerifyType()) {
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
                break;
        }
    }
}
