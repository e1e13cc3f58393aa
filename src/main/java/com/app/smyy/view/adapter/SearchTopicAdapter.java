/*
 * Lists topic search results with load-more paging, highlighting the search keyword in both the
 * title and the description of each group. The keyword is set once at construction and used for
 * every row. convert also shows the group's count followed by a fixed label.
 */
package com.app.smyy.view.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.bean.Group;
import com.app.smyy.databinding.SearchTopicItemViewBinding;
import com.app.smyy.utils.SpannableHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

public class SearchTopicAdapter extends BaseQuickAdapter<Group, BaseViewBindingHolder<SearchTopicItemViewBinding>> implements LoadMoreModule {

    private final String keyword;

    public SearchTopicAdapter(String keyword) {
        super(R.layout.search_topic_item_view);
        this.keyword = keyword;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SearchTopicItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(SearchTopicItemViewBinding.bind(viewHolder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SearchTopicItemViewBinding> holder, Group item) {
        // Title and memo go through SpannableHelper with the same colour and keyword, so a match
        // in either text is marked the same way.
        holder.binding.title.setText(SpannableHelper.getLightKeyWordSsb(ContextCompat.getColor(getContext(), R.color.color_f33745), item.getgTitle(), keyword));
        holder.binding.desc.setText(SpannableHelper.getLightKeyWordSsb(ContextCompat.getColor(getContext(), R.color.color_f33745), item.getgMemo(), keyword));
        // The count is concatenated as a number, e.g. 12 gives "12" followed by the fixed label.
        holder.binding.count.setText(item.getCount() + "人在讨论");
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
