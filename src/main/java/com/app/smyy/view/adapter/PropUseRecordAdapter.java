/*
 * Binds prop use and purchase records into rows of a paging list through view binding, with
 * load-more support. onItemViewHolderCreated attaches the binding to each new holder, so convert
 * can reach the title, number and date views through holder.binding. convert picks the title label
 * and the signed amount from the record type, then reformats the creation time from one DateUtils
 * format into another.
 */
package com.app.smyy.view.adapter;

import androidx.annotation.NonNull;

import com.app.smyy.R;
import com.app.smyy.bean.PropUseRecord;
import com.app.smyy.databinding.PropUseRecordItemViewBinding;
import com.app.smyy.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import java.text.ParseException;
import java.util.Objects;

public class PropUseRecordAdapter extends BaseQuickAdapter<PropUseRecord, BaseViewBindingHolder<PropUseRecordItemViewBinding>> implements LoadMoreModule {

    public PropUseRecordAdapter() {
        super(R.layout.prop_use_record_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<PropUseRecordItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(PropUseRecordItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<PropUseRecordItemViewBinding> holder, PropUseRecord item) {
        // Type 1 is a use: a fixed label plus the prop name, with the amount shown as -1 whatever
        // the record's number is.
        if (item.getType() == 1) {
            holder.binding.title.setText("使用" + item.getUupPpName());
            holder.binding.number.setText("-1");
        } else if (item.getType() == 2) {
            holder.binding.title.setText("购买" + item.getUupPpName());
            holder.binding.number.setText("+" + item.getNumber());
        }
        try {
            // createTime is parsed with yyyyMMddHHmmssDf and written back with yyyyMMddHHmmssCNDf.
            holder.binding.date.setText(DateUtils.yyyyMMddHHmmssCNDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(item.getCreateTime()))));
        } catch (ParseException e) {
            // On a parse failure the exception is only printed, and the date view keeps whatever
            // text it already had.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
