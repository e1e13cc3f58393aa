/*
 * Shows VIP plan cards with name, price and a struck-through original price, and highlights the
 * plan held in checkedMeal. A card matches the selection by getMpId rather than by object
 * identity. setCheckedMeal rebinds every card, so the previous highlight is cleared at the same
 * time. getCheckedMeal returns the current choice, which is null before any selection.
 */
package com.app.smyy.view.adapter;

import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.bean.VipMeal;
import com.app.smyy.databinding.VipMealItemViewBinding;
import com.app.smyy.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class VipMealAdapter extends BaseQuickAdapter<VipMeal, BaseViewBindingHolder<VipMealItemViewBinding>> {
    private VipMeal checkedMeal;

    public VipMealAdapter() {
        super(R.layout.vip_meal_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<VipMealItemViewBinding> holder, int viewType) {
        holder.setViewBinding(VipMealItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<VipMealItemViewBinding> holder, VipMeal meal) {
        holder.binding.name.setText(meal.getMpName());
        holder.binding.price.setText(StringUtils.moneyFormat(meal.getMpPrice(), false));
        holder.binding.originPrice.setText("¥" + StringUtils.moneyFormat(meal.getMpOriginalPrice(), false));
        // setFlags replaces all paint flags with strike-through plus anti-alias, and this is
        // reapplied on every bind.
        holder.binding.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Both branches set the border and the background, so a recycled card never keeps a stale
        // highlight.
        if (checkedMeal != null && checkedMeal.getMpId() == meal.getMpId()) {
            holder.binding.itemView.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_dba27b));
            holder.binding.itemView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.color_fff7ec));
        } else {
            holder.binding.itemView.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_dddddd));
            holder.binding.itemView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    /**
     * A full notifyDataSetChanged is used because both the old and the new selected cards must
     * redraw.
     */
    public void setCheckedMeal(VipMeal checkedMeal) {
        this.checkedMeal = checkedMeal;
        notifyDataSetChanged();
    }

    public VipMeal getCheckedMeal() {
        return checkedMeal;
    }
}
