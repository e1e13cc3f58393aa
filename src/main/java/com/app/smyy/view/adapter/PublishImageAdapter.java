/*
 * Shows picked image paths as a grid for a publish screen, plus a trailing add tile while edit
 * mode is on and there are fewer than count images. getItemCount, getItemViewType and the
 * delegate's getItemType share one rule: the extra position equal to the data size is TYPE_ADD.
 * convert loads thumbnails with Glide and passes image, delete and add clicks to the registered
 * listener, using the holder's current position. setEditMode switches the add tile and the delete
 * buttons and then rebinds every row. The draggable module lets rows be reordered.
 */
package com.app.smyy.view.adapter;

import android.widget.ImageView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public class PublishImageAdapter extends BaseDelegateMultiAdapter<String, BaseViewHolder> implements DraggableModule {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;
    /**
     * Upper limit on images: the add tile disappears once the data reaches this size.
     */
    private final int count;
    private boolean isEditMode = true;
    private OnPublishImageClickListener onPublishImageClickListener;

    public PublishImageAdapter(int count) {
        this.count = count;
        setMultiTypeDelegate(new BaseMultiTypeDelegate<String>() {
            @Override
            public int getItemType(@NotNull List<? extends String> list, int i) {
                // Same rule as getItemViewType: only the slot one past the data, in edit mode and
                // below the limit, is the add tile.
                if (isEditMode && i == getData().size() && getData().size() < count) {
                    return TYPE_ADD;
                }
                return TYPE_NORMAL;
            }
        });
        // setMultiTypeDelegate must run first, or requireNonNull throws here; each type is then
        // tied to its own item layout.
        Objects.requireNonNull(getMultiTypeDelegate())
                .addItemType(TYPE_ADD, R.layout.publish_image_item_view_add)
                .addItemType(TYPE_NORMAL, R.layout.publish_image_item_view_normal);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        switch (holder.getItemViewType()) {
            case TYPE_ADD:
                // The add tile has no data item, so its click carries no position and only calls
                // onAddClick.
                holder.itemView.setOnClickListener(v -> {
                    if (onPublishImageClickListener != null) {
                        onPublishImageClickListener.onAddClick();
                    }
                });
                break;
            case TYPE_NORMAL:
                Glide.with(App.getApp())
                        .load(item)
                        .placeholder(R.drawable.ps_image_placeholder)
                        .into((ImageView) holder.getView(R.id.image));
                // The position is read when the click happens, not at bind time, so it stays
                // correct after a drag or removal shifts rows without a rebind.
                holder.getView(R.id.image).setOnClickListener(v -> {
                    if (onPublishImageClickListener != null) {
                        onPublishImageClickListener.onImageClick(holder.getBindingAdapterPosition());
                    }
                });
                // The delete button is hidden outside edit mode, but its listener is still
                // attached.
                holder.setGone(R.id.delete, !isEditMode);
                holder.getView(R.id.delete).setOnClickListener(v -> {
                    if (onPublishImageClickListener != null) {
                        onPublishImageClickListener.onImageDeleteClick(holder.getBindingAdapterPosition());
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: count 9 with 3 images in edit mode gives 4 rows, the last one being the add
        // tile; with 9 images, or outside edit mode, the row count equals the data size.
        return getData().size() < count && isEditMode ? getData().size() + 1 : getData().size();
    }

    @Override
    protected int getDefItemCount() {
        // Returns the same total as getItemCount, so the add tile row is counted here as well.
        return getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEditMode && position == getData().size() && getData().size() < count) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public String getItem(int position) {
        // getItemOrNull gives null for the add tile's position, one past the data, instead of
        // throwing, so convert receives null for that row.
        return getItemOrNull(position);
    }

    @NotNull
    @Override
    public BaseDraggableModule addDraggableModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter);
    }

    public void setOnMomentPublishImageClickListener(OnPublishImageClickListener onPublishImageClickListener) {
        this.onPublishImageClickListener = onPublishImageClickListener;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // A full refresh is needed because both the row count and the type of the last row depend
        // on edit mode.
        notifyDataSetChanged();
    }

    public interface OnPublishImageClickListener {

        void onImageClick(int position);

        void onImageDeleteClick(int position);

        void onAddClick();

    }
}
