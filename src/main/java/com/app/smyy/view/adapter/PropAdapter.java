/*
 * Shows purchasable props as cards whose gradient background and buy-button text color come from
 * each prop's color string. Taps on the buy view go to the child-click listener. Members see no
 * buy button and an unlimited remaining count; other users see the prop's free count.
 */
package com.app.smyy.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Prop;
import com.app.smyy.databinding.PropItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class PropAdapter extends BaseQuickAdapter<Prop, BaseViewBindingHolder<PropItemViewBinding>> {

    public PropAdapter() {
        super(R.layout.prop_item_view);
        addChildClickViewIds(R.id.buy);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<PropItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(PropItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NotNull BaseViewBindingHolder<PropItemViewBinding> holder, Prop item) {
        // 背景图
        String colors = item.getPpColor();
        if (colors == null) colors = "#924AFF";
        // Inserting 99 after # adds an alpha byte, so #924AFF becomes #99924AFF, about 60% opaque.
        // This yields a valid color only for six-digit #RRGGBB values, since Color.parseColor
        // accepts #RRGGBB or #AARRGGBB.
        String colorA = colors.replace("#", "#99");
        // The gradient runs left to right from the translucent color to the opaque one, with
        // corners rounded by dp_5.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(colorA), Color.parseColor(colors)});
        drawable.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_5));
        holder.itemView.setBackground(drawable);
        // 购买按钮自动染色
        holder.binding.buy.setTextColor(Color.parseColor(colors));
        holder.binding.title.setText(item.getPpName());
        holder.binding.desc.setText(item.getPpDesc());
        Glide.with(App.getApp()).load(item.getPpImg()).into(holder.binding.propImage);
        // Membership is read from the current user info. INVISIBLE keeps the button's space, so
        // the card layout does not shift between members and other users.
        if (TextUtils.equals("y", UserUtils.getInstance().getUserinfo().getuIsMember())) {
            holder.binding.buy.setVisibility(View.INVISIBLE);
            holder.binding.surplus.setText("剩余数量：无限个");
        } else {
            holder.binding.buy.setVisibility(View.VISIBLE);
            holder.binding.surplus.setText("剩余数量：" + item.getFree());
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        LinearLayout itemView;
        TextView buyTv;

        public ViewHolder(View view) {
            super(view);
            itemView = view.findViewById(R.id.itemView);
            buyTv = view.findViewById(R.id.buy);
        }
    }

}
