/*
 * Binds a moment's comments into moment_comment_item_view rows with load-more paging.
 * onItemViewHolderCreated attaches the view binding once per holder, and convert fills it on every
 * bind: commenter avatar, name, member and verification badges, text, time, reply-count link, and
 * like count and state. Taps on avatar, reply count, like area and row are child clicks handled by
 * the owning screen.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Comment;
import com.app.smyy.databinding.MomentCommentItemViewBinding;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import org.jetbrains.annotations.NotNull;

public class MomentCommentAdapter extends BaseQuickAdapter<Comment, BaseViewBindingHolder<MomentCommentItemViewBinding>> implements LoadMoreModule {

    public MomentCommentAdapter() {
        super(R.layout.moment_comment_item_view);
        // These ids raise the library's child click callback so the screen can tell reply-count
        // and like taps apart from row taps.
        addChildClickViewIds(R.id.avatar, R.id.replyNumber, R.id.likeView, R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<MomentCommentItemViewBinding> bindingHolder, int viewType) {
        // convert reads holder.binding directly, so the binding must be attached here when each
        // holder is created.
        bindingHolder.setViewBinding(MomentCommentItemViewBinding.bind(bindingHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<MomentCommentItemViewBinding> holder, Comment comment) {
        // convert reads getUserSimpleVo with no null check, so every comment bound here must carry
        // a user.
        Glide.with(App.getApp())
                .load(comment.getUserSimpleVo().getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);

        holder.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(comment.getUserSimpleVo().getuId(), comment.getUserSimpleVo().getuNickname()));

        // Only the exact string "y" shows the member icon; null or any other value hides it.
        if (TextUtils.equals("y", comment.getUserSimpleVo().getuIsMember())) {
            holder.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vipIcon.setVisibility(View.GONE);
        }
        // Only the three listed verification types show a badge; every other type hides it.
        switch (comment.getUserSimpleVo().getVerifyType()) {
            case PERSONAL:
                holder.binding.verifyType.setVisibility(View.VISIBLE);
                holder.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_person_badge);
                break;
            case ENTERPRISE:
                holder.binding.verifyType.setVisibility(View.VISIBLE);
                holder.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                break;
            case BUSINESS:
                holder.binding.verifyType.setVisibility(View.VISIBLE);
                holder.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_business_badge);
                break;
            default:
                holder.binding.verifyType.setVisibility(View.GONE);
                break;
        }

        holder.binding.content.setText(comment.getNtcContent());
        holder.binding.date.setText(DateUtils.emchatTimeFormat(comment.getCreateTime()));

        // A positive count shows a link such as 共3条回复> ("3 replies in total"); zero or a negative
        // count hides it.
        if (comment.getReplyCount() > 0) {
            holder.binding.replyNumber.setVisibility(View.VISIBLE);
            holder.binding.replyNumber.setText("共" + comment.getReplyCount() + "条回复>");
        } else {
            holder.binding.replyNumber.setVisibility(View.GONE);
        }

        // The like count is shown as is, zero included.
        holder.binding.likeNumber.setText(String.valueOf(comment.getLikeCount()));

        // An isLike value of 1 shows the checked icon; any other value shows the normal one.
        if (comment.getIsLike() == 1) {
            holder.binding.likeIcon.setImageResource(R.mipmap.ic_moment_support_checked);
        } else {
            holder.binding.likeIcon.setImageResource(R.mipmap.ic_moment_support_normal);
        }
    }

    /**
     * Supplies the library's stock load-more module so comments can page.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
