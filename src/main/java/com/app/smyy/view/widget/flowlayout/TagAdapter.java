/*
 * Holds the item list and a set of positions to show as selected, and hands both to the layout
 * that registers itself through setOnDataChangedListener. Both setSelectedList and
 * notifyDataChanged end by running that single callback, which rebuilds every tag view.
 */
package com.app.smyy.view.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据适配器：每个数据项生成一个标签View
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    /**
     * The layout reads this only while it builds the views, so a change here shows after the next
     * rebuild.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    /**
     * Holds one callback: a later registration replaces the earlier one, and until one is set,
     * notifying does nothing.
     */
    private Runnable mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * 设置选中的位置，并刷新布局
     */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    int getCount() {
        // A null list counts as empty, so the layout's loop never reaches getItem on it.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 数据变化后调用，重新生成所有标签
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.run();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
