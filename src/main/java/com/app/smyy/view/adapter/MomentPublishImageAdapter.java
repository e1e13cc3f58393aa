/*
 * Shows the image URLs chosen for a new post, and its draggable module lets the list be reordered
 * by dragging. Taps on an image or its delete button are child clicks that the owning screen
 * handles.
 */
package com.app.smyy.view.adapter;

import android.widget.ImageView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class MomentPublishImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements DraggableModule {

    public MomentPublishImageAdapter() {
        super(R.layout.publish_image_item_view_normal);
        // These ids raise the library's child click callback so the screen can tell delete taps
        // apart from image taps.
        addChildClickViewIds(R.id.image, R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        Glide.with(App.getApp()).load(url).placeholder(R.color.color_dddddd).into((ImageView) holder.getView(R.id.image));
    }

    @NotNull
    @Override
    public BaseDraggableModule addDraggableModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the library's stock draggable module, which handles drag-to-reorder of the data
        // list.
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
