/*
 * Lists VIP purchase orders. Each row shows the creation date reformatted from a full timestamp, a
 * status label, a fixed icon, a title built from the plan name, and the price. The status code
 * decides both the label and whether the pay-time line appears. Load-more paging comes from the
 * LoadMoreModule hook.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.R;
import com.app.smyy.bean.VipRecord;
import com.app.smyy.databinding.OrderItemViewBinding;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import java.text.ParseException;
import java.util.Objects;

public class VipOrderAdapter extends BaseQuickAdapter<VipRecord, BaseViewBindingHolder<OrderItemViewBinding>>
        implements LoadMoreModule {
    public VipOrderAdapter() {
        super(R.layout.order_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<OrderItemViewBinding> holder, int viewType) {
        holder.setViewBinding(OrderItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<OrderItemViewBinding> holder,
                           VipRecord bean) {
        try {
            // Parses createTime with the full date-time pattern and re-formats it with the slash
            // date pattern. On a ParseException only the stack trace is printed, and the date view
            // keeps its previous text.
            holder.binding.date.setText(DateUtils.yyyyMMddSlashDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(bean.getCreateTime()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // order status
        holder.binding.payTime.setText("");
        // Codes -2, -1, 1, 2 and 3 each set their own label. Any other code, 0 included, falls to
        // default and leaves the status text untouched.
        switch (bean.getMoStatus()) {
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
                // Only completed orders fill the pay time, which works because it was blanked just
                // above. updateTime is shown as received, without the reformatting applied to
                // createTime.
                holder.binding.payTime.setText("支付时间： " + bean.getUpdateTime());
                break;

            default:
                break;
        }

        // order detail
        holder.binding.icon.setImageResource(R.mipmap.ic_vip_order_icon);
        holder.binding.title.setText("购买会员 " + bean.getMoMpName());
        // moneyFormat is called here with true as its second argument, whereas the plan cards pass
        // false.
        holder.binding.price.setText(StringUtils.moneyFormat(bean.getMoMpPrice(), true));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
