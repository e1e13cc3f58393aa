package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Replacement for BRVAH 3's BaseDelegateMultiAdapter: a BaseMultiTypeDelegate picks each item's
 * view type and the layout of each type.
 */
public abstract class BaseDelegateMultiAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private BaseMultiTypeDelegate<T> multiTypeDelegate;

    public BaseDelegateMultiAdapter() {
        super(0);
    }

    public void setMultiTypeDelegate(BaseMultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public BaseMultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // With no delegate set this throws NullPointerException, where BRVAH throws
        // IllegalStateException asking for setMultiTypeDelegate first.
        return multiTypeDelegate.getItemType(getData(), position);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, multiTypeDelegate.getLayoutId(viewType));
    }
}
