/*
 * Shows image URLs as square thumbnails whose side length comes from the caller; MomentAdapter
 * creates one of these for each multi-image post and handles the item clicks that open the
 * preview.
 */
package com.app.smyy.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MomentImageAdapter extends BaseQuickAdapter<String, MomentImageAdapter.MomentImageViewHolder> {
    /**
     * Side length in pixels, applied to both width and height.
     */
    private final int itemWidth;

    public MomentImageAdapter(int itemWidth) {
        super(R.layout.moment_image_item_view);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(MomentImageViewHolder holder, String url) {
        Glide.with(App.getApp()).load(url).placeholder(R.color.color_dddddd).into(holder.imageView);
    }

    /**
     * The holder is an inner, non-static class so it can read itemWidth from the enclosing
     * adapter.
     */
    public class MomentImageViewHolder extends BaseViewHolder {
        ImageView imageView;

        public MomentImageViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            // The existing layout params are set before the first layout pass, so every cell comes
            // out itemWidth square.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
        }
    }
}
