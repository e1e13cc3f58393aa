/*
 * Renders user search results: the avatar loads through Glide with a placeholder, the shown name
 * prefers a friend remark, and a VIP icon and a verification badge appear when they apply. Each
 * bind sets visibility explicitly in every branch, so a recycled row never shows another user's
 * icons. Load-more paging comes from the LoadMoreModule hook.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.UserSearchResultItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class UserSearchResultAdapter extends BaseQuickAdapter<UserSimpleVo, BaseViewBindingHolder<UserSearchResultItemViewBinding>>
        implements LoadMoreModule {
    public UserSearchResultAdapter() {
        super(R.layout.user_search_result_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<UserSearchResultItemViewBinding> holder, int viewType) {
        holder.setViewBinding(UserSearchResultItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<UserSearchResultItemViewBinding> holder, UserSimpleVo bean) {
        Glide.with(App.getApp())
                .load(bean.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);
        // The lookup is keyed by uId and receives the user's own nickname as its fallback value.
        holder.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(bean.getuId(), bean.getuNickname()));


        // Only the exact string "y" shows the icon. TextUtils.equals treats null as unequal
        // without throwing, so a null or any other value hides it.
        if(TextUtils.equals("y", bean.getuIsMember())) {
            holder.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vipIcon.setVisibility(View.GONE);
        }

        // Three verification types each get their own badge image. Any other value hides the badge
        // view entirely.
        switch (bean.getVerifyType()) {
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

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
