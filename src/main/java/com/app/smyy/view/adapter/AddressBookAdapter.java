/*
 * Binds contact rows, each showing a letter header, avatar, display name, membership icon and
 * verification badge. Rows should arrive sorted by letter, because header visibility is decided by
 * comparing each item's letter with the previous item's. Taps on the user view are reported as
 * child clicks.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.AddressBookItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class AddressBookAdapter extends BaseQuickAdapter<UserSimpleVoFans, BaseViewBindingHolder<AddressBookItemViewBinding>> {
    public AddressBookAdapter() {
        super(R.layout.address_book_item_view);
        addChildClickViewIds(R.id.userView);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<AddressBookItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(AddressBookItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<AddressBookItemViewBinding> holder,
                           UserSimpleVoFans item) {
        holder.binding.letter.setText(item.getLetter());
        // Show the letter header only on the first item of each letter group
        if (holder.getBindingAdapterPosition() - getHeaderLayoutCount() == 0) {
            holder.binding.letter.setVisibility(View.VISIBLE);
        } else {
            // Adapter positions include header views, so the data index is position minus header
            // count, and the previous item sits one below that. With one header, adapter position
            // 3 is data index 2 and is compared with data index 1; the header hides when both
            // letters match.
            if (TextUtils.equals(item.getLetter(),
                    getData().get(holder.getBindingAdapterPosition() - 1 - getHeaderLayoutCount()).getLetter())) {
                holder.binding.letter.setVisibility(View.GONE);
            } else {
                holder.binding.letter.setVisibility(View.VISIBLE);
            }
        }

        // The avatar loads through the application context, with a default placeholder shown until
        // it arrives.
        Glide.with(App.getApp()).load(item.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);
        // The display name comes from UserUtils, which is given the user id and the nickname.
        holder.binding.nickname.setText(
                UserUtils.getInstance().getFriendRemarkByUserId(item.getuId(), item.getuNickname()));

        // Only the exact string "y" shows the VIP icon; any other value, including null, hides it.
        if (TextUtils.equals("y", item.getuIsMember())) {
            holder.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vipIcon.setVisibility(View.GONE);
        }

        // Each known verification type shows its own badge; any other value hides the badge.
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
    }
}
