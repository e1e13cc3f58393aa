package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Replacement for BRVAH 3's OnItemChildLongClickListener: a long click on one of the adapter's
 * child long-click views; returns whether it was consumed.
 */
public interface OnItemChildLongClickListener {

    boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
