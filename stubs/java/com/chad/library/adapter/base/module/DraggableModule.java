package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Replacement for BRVAH 3's DraggableModule: an adapter implementing it gets a drag module, made
 * here when the adapter is constructed.
 */
public interface DraggableModule {

    default BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
