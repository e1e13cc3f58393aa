package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Replacement for BRVAH 3's OnItemChildClickListener: a click on one of the adapter's child click
 * views; position is the data index.
 */
public interface OnItemChildClickListener {

    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
