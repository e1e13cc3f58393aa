/*
 * Binds replies under a comment into moment_comment_reply_item_view rows with load-more paging.
 * Each row's name line is built as a spannable of the form "author 回复 target" ("replies to"), with
 * only the names coloured color_666666. Either user may be missing, in which case that part of the
 * line is left out. Taps on avatar, row and like area are child clicks for the owning screen.
 */
package com.app.smyy.view.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Comment;
import com.app.smyy.databinding.MomentCommentReplyItemViewBinding;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

public class MomentCommentReplyAdapter extends BaseQuickAdapter<Comment, BaseViewBindingHolder<MomentCommentReplyItemViewBinding>> implements LoadMoreModule {


    public MomentCommentReplyAdapter() {
        super(R.layout.moment_comment_reply_item_view);
        addChildClickViewIds(R.id.avatar, R.id.itemView, R.id.likeView);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<MomentCommentReplyItemViewBinding> bindingHolder, int viewType) {
        // convert reads holder.binding directly, so the binding must be attached here once per
        // holder.
        bindingHolder.setViewBinding(MomentCommentReplyItemViewBinding.bind(bindingHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<MomentCommentReplyItemViewBinding> holder, Comment comment) {
        // The load runs even without an author, so into() replaces any request still pending on
        // this recycled view for the previous reply.
        Glide.with(App.getApp())
                .load(comment.getUserSimpleVo() == null ? "" : comment.getUserSimpleVo().getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);

        SpannableStringBuilder style = new SpannableStringBuilder();
        if (comment.getUserSimpleVo() != null) {
            String name = UserUtils.getInstance().getFriendRemarkByUserId(comment.getUserSimpleVo().getuId(), comment.getUserSimpleVo().getuNickname());
            style.append(name);

            // The span runs from the end minus the name length to the end, covering exactly the
            // appended name; e.g. "Amy" gives 0 to 3.
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_666666)), style.length() - name.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // With no author, the line starts with the connector " 回复 ". The target name is coloured
        // but the connector keeps the default colour; e.g. "Amy 回复 Bo" is 9 chars, so "Bo" gets 7
        // to 9.
        if (comment.getReplyUser() != null) {
            String replayName = UserUtils.getInstance().getFriendRemarkByUserId(comment.getReplyUser().getuId(), comment.getReplyUser().getuNickname());
            style.append(" 回复 ");
            style.append(replayName);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_666666)), style.length() - replayName.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // When both users are missing, the name line is empty.
        holder.binding.nickname.setText(style);
        holder.binding.content.setText(comment.getNtcContent());
        holder.binding.date.setText(DateUtils.emchatTimeFormat(comment.getCreateTime()));

        // An isLike value of 1 shows the checked icon; any other value shows the normal one.
        if (comment.getIsLike() == 1) {
            holder.binding.likeIcon.setImageResource(R.mipmap.ic_moment_support_checked);
        } else {
            holder.binding.likeIcon.setImageResource(R.mipmap.ic_moment_support_normal);
        }

        holder.binding.likeNumber.setText(String.valueOf(comment.getLikeCount()));
    }

    /**
     * Supplies the library's stock load-more module so replies can page.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
