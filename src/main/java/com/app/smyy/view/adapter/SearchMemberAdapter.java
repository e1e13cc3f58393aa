/*
 * Lists user search results with load-more paging, highlighting the search keyword in each
 * nickname. The keyword is final and set at construction, so every row of one adapter uses the
 * same keyword. convert fills the avatar, highlighted nickname, member icon, verification badge
 * and signature, plus a follow button whose label reflects whether the user is already followed.
 * Clicks on the follow button and the item view reach the adapter's child click listener; no
 * listener is set in this class.
 */
package com.app.smyy.view.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.SearchMemberItemViewBinding;
import com.app.smyy.utils.SpannableHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

public class SearchMemberAdapter extends BaseQuickAdapter<UserSimpleVoFans, BaseViewBindingHolder<SearchMemberItemViewBinding>> implements LoadMoreModule {

    private final String keyword;

    public SearchMemberAdapter(String keyword) {
        super(R.layout.search_member_item_view);
        this.keyword = keyword;
        // Registering these ids makes their clicks go to the listener set with
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.follow, R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SearchMemberItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(SearchMemberItemViewBinding.bind(viewHolder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SearchMemberItemViewBinding> holder, UserSimpleVoFans item) {
        Glide.with(App.getApp())
                .load(item.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);
        // SpannableHelper receives the colour from R.color.color_f33745, the nickname and the
        // keyword, and returns the styled text that is shown.
        holder.binding.nickname.setText(SpannableHelper.getLightKeyWordSsb(ContextCompat.getColor(getContext(), R.color.color_f33745), item.getuNickname(), keyword));
        // Only the exact string "y" shows the member icon; null or any other value hides it.
        if (TextUtils.equals("y", item.getuIsMember())) {
            holder.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vipIcon.setVisibility(View.GONE);
        }
        // Every branch sets visibility because recycled rows may still show an earlier user's
        // badge. Types other than the three listed hide the badge.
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
        // isWatch 1 means the user is already followed, so the button offers to unfollow; any
        // other value offers to follow.
        if (item.getIsWatch() == 1) {
            holder.binding.follow.setText("取消关注");
        } else {
            holder.binding.follow.setText("关注TA");
        }
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
