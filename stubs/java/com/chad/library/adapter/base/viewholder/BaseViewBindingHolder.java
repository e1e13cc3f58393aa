package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Replacement for BRVAH 3's BaseViewBindingHolder: a BaseViewHolder that also carries the item's
 * view binding, which the adapter sets in onItemViewHolderCreated.
 */
public class BaseViewBindingHolder<BD extends ViewBinding> extends BaseViewHolder {

    public BD binding;

    public BaseViewBindingHolder(View view) {
        super(view);
    }

    public void setViewBinding(BD binding) {
        this.binding = binding;
    }
}
