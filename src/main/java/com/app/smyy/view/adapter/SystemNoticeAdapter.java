package com.app.smyy.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.bean.UserToMessage;
import com.app.smyy.databinding.SystemNoticeItemViewBinding;
import com.app.smyy.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Paged list of system notices with an unread marker and a per-type title.
 */
public class SystemNoticeAdapter extends BaseQuickAdapter<UserToMessage, BaseViewBindingHolder<SystemNoticeItemViewBinding>> implements LoadMoreModule {

    public SystemNoticeAdapter() {
        super(R.layout.system_notice_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SystemNoticeItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(SystemNoticeItemViewBinding.bind(viewHolder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SystemNoticeItemViewBinding> holder, UserToMessage item) {
        // Only utmStatus 1 shows the unread dot; any other value hides it.
        if (item.getUtmStatus() == 1) {
            holder.binding.unread.setVisibility(View.VISIBLE);
        } else {
            holder.binding.unread.setVisibility(View.GONE);
        }
        // Types 1 to 4 each pick a title. Other values leave the title unset.
        switch (item.getType()) {
            case 1:
                holder.binding.title.setText("用户关注通知");
                break;
            case 2:
                holder.binding.title.setText("系统公告");
                break;
            case 3:
                holder.binding.title.setText("道具通知");
                break;
            case 4:
                holder.binding.title.setText("账户通知");
                break;
        }
        holder.binding.date.setText(DateUtils.emchatTimeFormat(item.getCreateTime()));
        holder.binding.content.setText(item.getUtmContent());
        // Only type 4 with childType 2 gets the alternate action text and color_f33745. Both
        // branches set the colour because holders are reused.
        if (item.getType() == 4 && item.getChildType() == 2) {
            holder.binding.detail.setText("立即续费");
            holder.binding.detail.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f33745));
        } else {
            holder.binding.detail.setText("查看详情");
            holder.binding.detail.setTextColor(ContextCompat.getColor(getContext(), R.color.color_556e6b));
        }
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
