/*
 * Lists prop purchase orders with a reformatted date, a status label, the prop name and a
 * formatted price, paging through the returned BaseLoadMoreModule.
 */
package com.app.smyy.view.adapter;

import androidx.annotation.NonNull;

import com.app.smyy.R;
import com.app.smyy.bean.PropRecord;
import com.app.smyy.databinding.OrderItemViewBinding;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.util.Objects;

public class PropOrderAdapter extends BaseQuickAdapter<PropRecord, BaseViewBindingHolder<OrderItemViewBinding>> implements LoadMoreModule {

    public PropOrderAdapter() {
        super(R.layout.order_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<OrderItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(OrderItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NotNull BaseViewBindingHolder<OrderItemViewBinding> holder, PropRecord item) {
        try {
            // The createTime value is parsed with the yyyyMMddHHmmss formatter and rewritten in
            // the slash date format; on ParseException the date view keeps whatever text it
            // already had.
            holder.binding.date.setText(DateUtils.yyyyMMddSlashDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(item.getCreateTime()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This is cleared first because only the completed status sets a pay time; a recycled
        // holder would otherwise keep the pay time of an earlier order.
        holder.binding.payTime.setText("");
        // Codes map to labels: -2 refunded, -1 payment failed, 1 awaiting payment, 2 paying, 3
        // completed. Any other value leaves the status text unchanged.
        switch (item.getPoStatus()) {
            case -2:
                holder.binding.status.setText("已退款");
                break;
            case -1:
                holder.binding.status.setText("支付失败");
                break;
            case 1:
                holder.binding.status.setText("待支付");
                break;
            case 2:
                holder.binding.status.setText("支付中");
                break;
            case 3:
                holder.binding.status.setText("交易完成");
                // The pay time shown is the raw createTime string, not the reformatted date.
                holder.binding.payTime.setText("支付时间： " + item.getCreateTime());
                break;
        }
        holder.binding.icon.setImageResource(R.mipmap.ic_prop_order_icon);
        holder.binding.title.setText("购买道具 " + item.getPoPpName());
        holder.binding.price.setText(StringUtils.moneyFormat(item.getPoPrice(), true));
    }

    @NonNull
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
