/*
 * Renders a user's own moments as a timeline. Each row shows its date, plus a year header and a
 * day header only where they differ from the row above. Below that comes an image block, a
 * text-only block or neither, then visibility, like and comment indicators. Grouping compares each
 * item's createTime with the item at the previous adapter position, so the list must already be
 * ordered by time for headers to land correctly. Taps on the image block, the text block and both
 * like views go to the child-click listener.
 */
package com.app.smyy.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.MyMomentItemViewBinding;
import com.app.smyy.enums.MomentVisit;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.emoji.TextRender;
import com.app.smyy.view.widget.MomentImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Objects;

public class MyMomentAdapter extends BaseQuickAdapter<Moment, BaseViewBindingHolder<MyMomentItemViewBinding>> implements LoadMoreModule {

    public MyMomentAdapter() {
        super(R.layout.my_moment_item_view);
        // The like view has an image-layout copy and a text-layout copy, so both ids are
        // registered and the host must handle either one.
        addChildClickViewIds(R.id.imageParentView, R.id.textItemView, R.id.likeView, R.id.textLikeView);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<MyMomentItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(MyMomentItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<MyMomentItemViewBinding> holder, Moment moment) {
        // This is parsed from createTime with the yyyyMMddHHmmss formatter. If parsing throws
        // ParseException, the calendar keeps the current time and the row shows today's date.
        Calendar entityCalendar = Calendar.getInstance();
        try {
            entityCalendar.setTime(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(moment.getCreateTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first row always shows its year. Later rows compare their year with the item just
        // above and hide the header when the difference is zero, so only the first row of each
        // year carries it.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.binding.year.setVisibility(View.VISIBLE);
        } else {
            Calendar lastCalendar = Calendar.getInstance();
            try {
                lastCalendar.setTime(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(getData().get(holder.getBindingAdapterPosition() - 1).getCreateTime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int same = entityCalendar.get(Calendar.YEAR) - lastCalendar.get(Calendar.YEAR);
            if (same == 0) {
                holder.binding.year.setVisibility(View.GONE);
            } else {
                holder.binding.year.setVisibility(View.VISIBLE);
            }
        }
        holder.binding.year.setText(entityCalendar.get(Calendar.YEAR) + "年");
        // Calendar.MONTH counts from zero, hence the +1: a March timestamp yields 2 and is shown
        // as 3月.
        holder.binding.month.setText(entityCalendar.get(Calendar.MONTH) + 1 + "月");
        holder.binding.day.setText(String.valueOf(entityCalendar.get(Calendar.DATE)));
        // The day header follows the same rule as the year header, but DateUtils.isSameDay
        // compares the raw createTime strings of this item and the one above.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.binding.dateView.setVisibility(View.VISIBLE);
        } else {
            boolean isSameDay = DateUtils.isSameDay(
                    moment.getCreateTime(),
                    getData().get(holder.getBindingAdapterPosition() - 1).getCreateTime()
            );
            if (isSameDay) {
                holder.binding.dateView.setVisibility(View.GONE);
            } else {
                holder.binding.dateView.setVisibility(View.VISIBLE);
            }
        }
        // Images take precedence. When resUrl has entries, the image block is shown with the text
        // beneath it and a count such as 共3张 for three images. The text-only layout is used only
        // when there are no images and the content has characters.
        if (ListUtils.isListNotEmpty(moment.getResUrl())) {
            holder.binding.imageParentView.setVisibility(View.VISIBLE);
            holder.binding.textItemView.setVisibility(View.GONE);
            holder.binding.textOperateView.setVisibility(View.GONE);
            holder.binding.imageView.setImages(moment.getResUrl());
            holder.binding.content.setText(TextRender.renderFace(holder.binding.content.getTextSize(), moment.getnContent()));
            holder.binding.imageNumber.setText("共" + moment.getResUrl().size() + "张");
        } else {
            if (!StringUtils.isNoChars(moment.getnContent())) {
                holder.binding.imageParentView.setVisibility(View.GONE);
                holder.binding.textItemView.setVisibility(View.VISIBLE);
                holder.binding.textOperateView.setVisibility(View.VISIBLE);
                holder.binding.textContent.setText(TextRender.renderFace(holder.binding.content.getTextSize(), moment.getnContent()));
            } else {
                holder.binding.imageParentView.setVisibility(View.GONE);
                holder.binding.textItemView.setVisibility(View.GONE);
                holder.binding.textOperateView.setVisibility(View.GONE);
            }
        }
        // Friend and private moments get a matching icon in both layouts; any other visibility
        // clears both icons with resource 0.
        MomentVisit momentVisit = MomentVisit.value(moment.getPrivateType());
        switch (momentVisit) {
            case FRIEND:
                holder.binding.visitType.setImageResource(R.mipmap.ic_moment_visit_type_friend);
                holder.binding.textVisitType.setImageResource(R.mipmap.ic_moment_visit_type_friend);
                break;
            case PRIVATE:
                holder.binding.visitType.setImageResource(R.mipmap.ic_moment_visit_type_lock);
                holder.binding.textVisitType.setImageResource(R.mipmap.ic_moment_visit_type_lock);
                break;
            default:
                holder.binding.visitType.setImageResource(0);
                holder.binding.textVisitType.setImageResource(0);
                break;
        }
        // Counts are written to both layouts because either one may be the visible one.
        holder.binding.likeNumber.setText(String.valueOf(moment.getnUpnum()));
        holder.binding.textLikeNumber.setText(String.valueOf(moment.getnUpnum()));
        // Only an isLike value of 1 counts as liked; any other value shows the normal icon.
        if (moment.getIsLike() == 1) {
            holder.binding.likeIcon.setImageResource(R.mipmap.ic_moment_support_checked);
            holder.binding.textLikeIcon.setImageResource(R.mipmap.ic_moment_support_checked);
        } else {
            holder.binding.likeIcon.setImageResource(R.mipmap.ic_moment_support_normal);
            holder.binding.textLikeIcon.setImageResource(R.mipmap.ic_moment_support_normal);
        }
        holder.binding.commentNumber.setText(String.valueOf(moment.getnCommentnum()));
        holder.binding.textCommentNumber.setText(String.valueOf(moment.getnCommentnum()));
    }

    @NonNull
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public static class ViewHolder extends BaseViewHolder {

        MomentImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = findView(R.id.imageView);
        }
    }
}
