/*
 * Shows user avatars as square cells whose side length in pixels comes from the caller. Each
 * avatar loads with the default avatar as a placeholder.
 */
package com.app.smyy.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MomentLikeAvatarAdapter extends BaseQuickAdapter<UserSimpleVo, MomentLikeAvatarAdapter.ViewHolder> {
    /**
     * Side length in pixels, applied to both width and height of each avatar.
     */
    private final int itemWidth;

    public MomentLikeAvatarAdapter(int itemWidth) {
        super(R.layout.moment_like_avatar_item_view);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(ViewHolder holder, UserSimpleVo user) {
        Glide.with(App.getApp()).load(user.getuHeadimg()).placeholder(R.mipmap.ic_avatar_default_holder).into(holder.avatar);
    }

    /**
     * The holder is an inner, non-static class so it can read itemWidth from the enclosing
     * adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView avatar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            // The layout params are sized once, when the holder is created, before the first
            // layout pass.
            ViewGroup.LayoutParams layoutParams = avatar.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
        }
    }
}
