/*
 * Shows a paged list of the user's feedback submissions, each with category, content and creation
 * time, plus a status label that reads as replied in red once a reply exists and as awaiting a
 * reply in dark text otherwise.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.bean.FeedbackInfo;
import com.app.smyy.databinding.FeedbackRecordItemViewBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class FeedbackRecordAdapter extends BaseQuickAdapter<FeedbackInfo, BaseViewBindingHolder<FeedbackRecordItemViewBinding>> implements LoadMoreModule {

    public FeedbackRecordAdapter() {
        super(R.layout.feedback_record_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<FeedbackRecordItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(FeedbackRecordItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<FeedbackRecordItemViewBinding> holder, FeedbackInfo item) {
        holder.binding.type.setText(item.getUfCategory());
        holder.binding.content.setText(item.getUfContent());
        holder.binding.date.setText(item.getCreateTime());
        // TextUtils.isEmpty treats both null and "" as no reply, so either one leaves the row
        // marked as awaiting a reply.
        if (!TextUtils.isEmpty(item.getReply())) {
            holder.binding.replyStatus.setText("已回复");
            // The color is set in both branches because recycled holders would otherwise keep the
            // previous row's color.
            holder.binding.replyStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f24949));
        } else {
            holder.binding.replyStatus.setText("待回复");
            holder.binding.replyStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives the list paging support, so the host can append further pages as the user scrolls.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
