/*
 * Renders moments on a profile page as a timeline. Each row shows a formatted time, optional text
 * rendered through TextRender.renderFace, one image or an image grid, and like and comment counts.
 * The constructor fixes a grid cell width from the screen width once. Each bind builds a fresh
 * MomentImageAdapter with that width for multi-image posts. Taps on a single image or a grid cell
 * open ImagePreviewPopup at the tapped index; content, like and comment taps go to the child-click
 * listener.
 */
package com.app.smyy.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.PersonalMainMomentItemViewBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.emoji.TextRender;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class PersonalMainMomentAdapter extends BaseQuickAdapter<Moment, PersonalMainMomentAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * This pixel width is handed to every MomentImageAdapter and is computed only once per adapter
     * instance.
     */
    private final int itemWidth;

    public PersonalMainMomentAdapter(Context context) {
        super(R.layout.personal_main_moment_item_view);
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics();
        // The screen width less dp_60 is split into three columns. For example, 1080 px wide with
        // dp_60 at 180 px gives (1080 − 180) / 3 = 300 px. The same width is used for the
        // two-column layout of four images.
        itemWidth = (int) ((displayMetrics.widthPixels - context.getResources().getDimension(R.dimen.dp_60)) / 3.0F);
        addChildClickViewIds(R.id.contentView, R.id.likeView, R.id.commentView);

    }

    @Override
    protected void convert(@NonNull @NotNull ViewHolder holder, Moment item) {
        // INVISIBLE rather than GONE keeps the line's space in the first row, so its spacing
        // matches the other rows.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.binding.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.topLine.setVisibility(View.VISIBLE);
        }
        holder.binding.date.setText(DateUtils.emchatTimeFormat(item.getCreateTime()));
        if (!TextUtils.isEmpty(item.getnContent())) {
            holder.binding.content.setVisibility(View.VISIBLE);
            holder.binding.content.setText(TextRender.renderFace(holder.binding.content.getTextSize(), item.getnContent()));
        } else {
            holder.binding.content.setVisibility(View.GONE);
        }
        // Exactly one image uses the plain ImageView. Two or more use the grid, with two columns
        // only for exactly four images (a 2×2 block) and three columns otherwise.
        if (ListUtils.isListNotEmpty(item.getResUrl())) {
            if (item.getResUrl().size() == 1) {
                holder.binding.image.setVisibility(View.VISIBLE);
                holder.binding.imageRv.setVisibility(View.GONE);
                Glide
                        .with(App.getApp())
                        .load(item.getResUrl().get(0))
                        .placeholder(R.color.color_dddddd)
                        .into(holder.binding.image);
                holder.binding.image.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        // Casting getContext() to Activity requires the adapter's context to be an
                        // Activity.
                        ImagePreviewPopup.show((Activity) getContext(), item.getResUrl(), 0, (ImageView) view);
                    }
                });
            } else {
                holder.binding.image.setVisibility(View.GONE);
                holder.binding.imageRv.setVisibility(View.VISIBLE);
                if (item.getResUrl().size() == 4) {
                    // A new layout manager and adapter are set on each bind, so a recycled row
                    // never keeps the previous moment's images.
                    holder.binding.imageRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    holder.binding.imageRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                }
                MomentImageAdapter imageAdapter = new MomentImageAdapter(itemWidth);
                imageAdapter.addData(item.getResUrl());
                // The preview takes imageAdapter.getData(), so the position indexes the same list
                // the grid shows.
                imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ImagePreviewPopup.show((Activity) getContext(), imageAdapter.getData(), position, (ImageView) view);
                });
                holder.binding.imageRv.setAdapter(imageAdapter);
            }
        } else {
            holder.binding.image.setVisibility(View.GONE);
            holder.binding.imageRv.setVisibility(View.GONE);
        }
        // Only an isLike value of 1 shows the checked icon.
        if (item.getIsLike() == 1) {
            holder.binding.likeIcon.setImageResource(R.mipmap.ic_moment_support_checked);
        } else {
            holder.binding.likeIcon.setImageResource(R.mipmap.ic_moment_support_normal);
        }
        holder.binding.likeNumber.setText(String.valueOf(item.getnUpnum()));
        holder.binding.commentNumber.setText(String.valueOf(item.getnCommentnum()));
    }

    @NonNull
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public static class ViewHolder extends BaseViewHolder {

        public PersonalMainMomentItemViewBinding binding;

        public ViewHolder(@NotNull View view) {
            super(view);
            binding = PersonalMainMomentItemViewBinding.bind(view);
            // The spacing decoration is added once per holder in the constructor; adding it in
            // convert would stack another decoration on every rebind and widen the gaps.
            binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) view.getContext().getResources().getDimension(R.dimen.dp_5), false));
        }
    }
}
