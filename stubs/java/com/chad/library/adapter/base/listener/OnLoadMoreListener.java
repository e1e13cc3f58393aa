package com.chad.library.adapter.base.listener;

/**
 * Replacement for BRVAH 3's OnLoadMoreListener: asked for the next page.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
