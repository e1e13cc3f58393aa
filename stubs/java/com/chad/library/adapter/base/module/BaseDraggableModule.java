package com.chad.library.adapter.base.module;

import android.view.DragEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Replacement for BRVAH 3's BaseDraggableModule: while drag is enabled, a long press on an item
 * starts a framework drag, and dropping it on another item moves the dragged data item there.
 */
public class BaseDraggableModule {

    private final BaseQuickAdapter<?, ?> adapter;
    private boolean dragEnabled;

    public BaseDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.adapter = baseQuickAdapter;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @SuppressWarnings("unchecked")
    public void initView(BaseViewHolder holder) {
        holder.itemView.setOnLongClickListener(v -> dragEnabled && v.startDragAndDrop(null, new View.DragShadowBuilder(v), holder, 0));
        // Unlike BRVAH, which moves rows through an ItemTouchHelper while the finger passes over
        // them, this stub moves the data only on drop and then redraws the whole list.
        holder.itemView.setOnDragListener((v, event) -> {
            if (event.getAction() == DragEvent.ACTION_DROP && event.getLocalState() instanceof BaseViewHolder) {
                List<Object> data = (List<Object>) adapter.getData();
                int from = ((BaseViewHolder) event.getLocalState()).getBindingAdapterPosition() - adapter.getHeaderLayoutCount();
                int to = holder.getBindingAdapterPosition() - adapter.getHeaderLayoutCount();
                if (from >= 0 && to >= 0 && from < data.size() && to < data.size() && from != to) {
                    data.add(to, data.remove(from));
                    adapter.notifyDataSetChanged();
                }
            }
            return true;
        });
    }
}
