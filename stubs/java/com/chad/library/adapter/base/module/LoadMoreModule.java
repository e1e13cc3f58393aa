package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Replacement for BRVAH 3's LoadMoreModule: an adapter implementing it gets a load-more row,
 * made here when the adapter is constructed.
 */
public interface LoadMoreModule {

    default BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
