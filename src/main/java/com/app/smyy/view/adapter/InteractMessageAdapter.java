/*
 * Renders interaction notifications (comments and likes on the user's posts or comments) as list
 * rows through view binding, with load-more paging support. convert picks icon, text, date label
 * and optional post image by the item's numeric type, then fills avatar and name from the attached
 * user. The avatar and the whole row are registered as child click targets, so a listener set on
 * the adapter decides what taps do. addLoadMoreModule supplies the paging module the library
 * attaches to this adapter.
 */
package com.app.smyy.view.adapter;

import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.NewsMessageVo;
import com.app.smyy.databinding.InteractMessageItemViewBinding;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class InteractMessageAdapter extends BaseQuickAdapter<NewsMessageVo, BaseViewBindingHolder<InteractMessageItemViewBinding>> implements LoadMoreModule {
    public InteractMessageAdapter() {
        super(R.layout.interact_message_item_view);
        // Registering these ids makes the library route taps on them to the adapter's child-click
        // listener instead of leaving them unhandled.
        this.addChildClickViewIds(R.id.avatar, R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<InteractMessageItemViewBinding> viewHolder, int viewType) {
        // Attaches the generated binding to the inflated row once per holder, so every later
        // convert call reuses helper.binding without looking views up again.
        viewHolder.setViewBinding(InteractMessageItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<InteractMessageItemViewBinding> helper, NewsMessageVo item) {
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up the
        // same.
        if (item.isRead()) {
            helper.binding.unread.setVisibility(View.INVISIBLE);
        } else {
            helper.binding.unread.setVisibility(View.VISIBLE);
        }

        // Types 1 and 3 refer to a post and may show its first media image; types 2 and 4 refer to
        // a comment and always hide the image. Any other type leaves icon, texts and image as a
        // recycled row last had them.
        switch (item.getType()) {
            case 1:
                helper.binding.messageType.setImageResource(R.mipmap.ic_interact_message_moment_comment);
                helper.binding.content.setText(item.getReplyComment());
                helper.binding.date.setText("评论了你的动态 " + DateUtils.emchatTimeFormat(item.getCreateTime()));
                // The else branch must hide the image explicitly, because a recycled row may still
                // show a previous item's picture.
                if (item.getNewsFirstResUrl() != null) {
                    helper.binding.momentImage.setVisibility(View.VISIBLE);
                    Glide.with(App.getApp())
                            .load(item.getNewsFirstResUrl())
                            .placeholder(R.color.color_dddddd)
                            .into(helper.binding.momentImage);
                } else {
                    helper.binding.momentImage.setVisibility(View.GONE);
                }
                // Types 1 and 3 show the post text under the message, while types 2 and 4 show the
                // commented text.
                helper.binding.momentContent.setText(item.getNewsContent());
                break;
            case 2:
                helper.binding.messageType.setImageResource(R.mipmap.ic_interact_message_comment_comment);
                helper.binding.content.setText(item.getReplyComment());
                helper.binding.date.setText("评论了你的评论 " + DateUtils.emchatTimeFormat(item.getCreateTime()));
                helper.binding.momentImage.setVisibility(View.GONE);
                helper.binding.momentContent.setText(item.getNewsComment());
                break;
            case 3:
                helper.binding.messageType.setImageResource(R.mipmap.ic_interact_message_support);
                helper.binding.content.setText("点赞了你的动态");
                helper.binding.date.setText(DateUtils.emchatTimeFormat(item.getCreateTime()));
                if (item.getNewsFirstResUrl() != null) {
                    helper.binding.momentImage.setVisibility(View.VISIBLE);
                    Glide.with(App.getApp())
                            .load(item.getNewsFirstResUrl())
                            .placeholder(R.color.color_dddddd)
                            .into(helper.binding.momentImage);
                } else {
                    helper.binding.momentImage.setVisibility(View.GONE);
                }
                helper.binding.momentContent.setText(item.getNewsContent());
                break;
            case 4:
                helper.binding.messageType.setImageResource(R.mipmap.ic_interact_message_support);
                helper.binding.content.setText("点赞了你的评论");
                helper.binding.date.setText(DateUtils.emchatTimeFormat(item.getCreateTime()));
                helper.binding.momentImage.setVisibility(View.GONE);
                helper.binding.momentContent.setText(item.getNewsComment());
                break;
            default:
                break;
        }

        // With no user, avatar and nickname keep whatever a recycled row showed before.
        if (item.getUser() != null) {
            Glide.with(App.getApp())
                    .load(item.getUser().getuHeadimg())
                    .placeholder(R.mipmap.ic_avatar_default_holder)
                    .into(helper.binding.avatar);
            // The name shown comes from UserUtils, given the user id and the nickname.
            helper.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(item.getUser().getuId(), item.getUser().getuNickname()));
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns a new module wrapping this adapter each time the library asks for one.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
