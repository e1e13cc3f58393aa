/*
 * Shows a paged list of fans: avatar, display name, membership icon, verification badge,
 * signature, and a follow button whose label depends on whether the user already follows that fan
 * back. Taps on the row and on the follow button reach the host as child clicks.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.FansItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class FansAdapter extends BaseQuickAdapter<UserSimpleVoFans, BaseViewBindingHolder<FansItemViewBinding>> implements LoadMoreModule {

    public FansAdapter() {
        super(R.layout.fans_item_view);
        addChildClickViewIds(R.id.itemView, R.id.follow);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<FansItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(FansItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<FansItemViewBinding> holder, UserSimpleVoFans item) {
        Glide.with(App.getApp())
                .load(item.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);
        // The shown name comes from UserUtils, looked up by user id, with the fan's nickname also
        // passed in.
        holder.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(item.getuId(), item.getuNickname()));
        // The icon shows only when the flag equals exactly "y"; a null or any other value hides
        // it. Both branches set the visibility because holders are reused and would otherwise keep
        // the previous row's state.
        if (TextUtils.equals("y", item.getuIsMember())) {
            holder.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vipIcon.setVisibility(View.GONE);
        }
        // Every branch sets the visibility explicitly, so a recycled row that last showed a badge
        // hides it for any type other than the three listed.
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
        // 1：已关注
        int isWatch = item.getIsWatch();
        // A value of 1 gives the unfollow label, and any other value, including 0, gives the
        // follow-back label.
        if (isWatch == 1) {
            holder.binding.follow.setText("取消关注");
        } else {
            holder.binding.follow.setText("回关TA");
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives the list paging support, so the host can append further pages as the user scrolls.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
