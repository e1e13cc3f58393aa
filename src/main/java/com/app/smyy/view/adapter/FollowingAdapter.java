/*
 * Shows a paged list of users being followed: avatar, display name, membership icon, verification
 * badge and signature. Taps on the row and on the cancel control reach the host as child clicks,
 * where the unfollow action can be handled.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.FollowingItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class FollowingAdapter extends BaseQuickAdapter<UserSimpleVo, BaseViewBindingHolder<FollowingItemViewBinding>> implements LoadMoreModule {

    public FollowingAdapter() {
        super(R.layout.following_item_view);
        // Only these two child views raise child-click events, so the host tells a row tap apart
        // from a cancel tap by view id.
        addChildClickViewIds(R.id.itemView, R.id.cancel);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<FollowingItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(FollowingItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<FollowingItemViewBinding> holder, UserSimpleVo item) {
        Glide.with(App.getApp())
                .load(item.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);
        // The shown name comes from UserUtils, looked up by user id, with the followed user's
        // nickname also passed in.
        holder.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(item.getuId(), item.getuNickname()));
        // Only the exact value "y" shows the membership icon; null or any other value hides it,
        // and both branches set the visibility for recycled holders.
        if (TextUtils.equals("y", item.getuIsMember())) {
            holder.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vipIcon.setVisibility(View.GONE);
        }
        // The badge is set or hidden in every branch, so a reused holder never keeps another
        // user's badge.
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
                break;
        }
        holder.binding.signature.setText(item.getuSign());
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives the list paging support, so the host can append further pages as the user scrolls.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
