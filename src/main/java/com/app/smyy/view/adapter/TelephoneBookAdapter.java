/*
 * Lists contact entries with follow buttons, grouped under letter headers. convert shows a header
 * only when an entry's letter differs from the previous item in getData, so groups come out right
 * only when the data is already sorted by letter. The follow button is registered as a child click
 * view. Each row shows either that button or a status view, depending on whether the entry is the
 * current user or is already followed.
 */
package com.app.smyy.view.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoPhone;
import com.app.smyy.databinding.TelephoneBookItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class TelephoneBookAdapter extends BaseQuickAdapter<UserSimpleVoPhone, BaseViewBindingHolder<TelephoneBookItemViewBinding>> {

    public TelephoneBookAdapter() {
        super(R.layout.telephone_book_item_view);
        addChildClickViewIds(R.id.follow);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<TelephoneBookItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(TelephoneBookItemViewBinding.bind(viewHolder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewBindingHolder<TelephoneBookItemViewBinding> holder, UserSimpleVoPhone item) {
        holder.binding.letter.setText(item.getLetter());
        // The letter header is shown only for the first entry of each letter group
        if (holder.getBindingAdapterPosition() == 0) {
            holder.binding.letter.setVisibility(View.VISIBLE);
        } else {
            // Example: letters A, A, B give a visible, hidden, visible header. Reading the item at
            // position minus one is always in range because position 0 is handled above.
            UserSimpleVoPhone former = getData().get(holder.getBindingAdapterPosition() - 1);
            if (TextUtils.equals(item.getLetter(), former.getLetter())) {
                holder.binding.letter.setVisibility(View.GONE);
            } else {
                holder.binding.letter.setVisibility(View.VISIBLE);
            }
        }
        Glide.with(App.getApp())
                .load(item.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);
        // The first line shows getTelephoneNickname; the second shows a fixed label plus the name
        // from UserUtils' remark lookup by user id, which is also given the nickname.
        holder.binding.nickname.setText(item.getTelephoneNickname());
        holder.binding.jiedanNickname.setText("诘旦名称：" + UserUtils.getInstance().getFriendRemarkByUserId(item.getuId(), item.getuNickname()));
        // The current user and users already followed (isWatch 1) both get the status view with no
        // follow button; every other entry gets the follow button.
        if (item.getuId() == UserUtils.getInstance().getUserId()) {
            holder.binding.status.setVisibility(View.VISIBLE);
            holder.binding.follow.setVisibility(View.GONE);
        } else if (item.getIsWatch() == 1) {
            holder.binding.status.setVisibility(View.VISIBLE);
            holder.binding.follow.setVisibility(View.GONE);
        } else {
            holder.binding.status.setVisibility(View.GONE);
            holder.binding.follow.setVisibility(View.VISIBLE);
        }
    }

}
