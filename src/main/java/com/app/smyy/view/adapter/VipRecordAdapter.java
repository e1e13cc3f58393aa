/*
 * Shows VIP membership records: plan name, order number, and creation and end dates, each
 * reformatted from the full timestamp pattern to the plain date pattern. Each date is parsed in
 * its own try block, so a failure on one does not stop the other from being set. Load-more paging
 * comes from the LoadMoreModule hook.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.R;
import com.app.smyy.bean.VipRecord;
import com.app.smyy.databinding.VipRecordItemViewBinding;
import com.app.smyy.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import java.text.ParseException;
import java.util.Objects;

public class VipRecordAdapter extends BaseQuickAdapter<VipRecord, BaseViewBindingHolder<VipRecordItemViewBinding>>
        implements LoadMoreModule{
    public VipRecordAdapter() {
        super(R.layout.vip_record_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<VipRecordItemViewBinding> holder, int viewType) {
        holder.setViewBinding(VipRecordItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<VipRecordItemViewBinding> holder, VipRecord bean) {
        holder.binding.title.setText(bean.getMoMpName());
        holder.binding.orderSn.setText(bean.getMoNo());

        // On a ParseException only a trace is printed and the creation date view keeps its
        // previous text.
        try {
            holder.binding.createDate.setText(DateUtils.yyyyMMddDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(bean.getCreateTime()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This block catches any Exception, so any failure while parsing or formatting endDate
        // prints a trace and leaves the end date view unchanged.
        try {
            holder.binding.endDate.setText(DateUtils.yyyyMMddDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(bean.getEndDate()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
