/*
 * Builds one child view per adapter item, marks the adapter's pre-checked positions as selected,
 * and tracks taps in mSelectedView. The adapter calls changeAdapter back whenever its data or
 * checked set changes, so each rebuild drops the current views and selection and starts again from
 * the adapter. Children are added in adapter order right after removeAllViews, so a child's index
 * equals its item position, which doSelect relies on.
 */
package com.app.smyy.view.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局
 * <p>
 * Shows one view per adapter item. A tap toggles the tag's selection (the view's selected state)
 * and then reaches the OnTagClickListener. At most one tag is selected: a tap on another tag moves
 * the selection to it.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        // Registered before the first build so that later notifyDataChanged calls rebuild this
        // layout.
        adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        // Taps are not written back to the adapter, so a rebuild forgets them and restores only
        // the pre-checked positions.
        mSelectedView.clear();
        addTags(mTagAdapter);
    }

    private <T> void addTags(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (adapter.getPreCheckedList().contains(i)) {
                mSelectedView.add(i);
                tagView.setSelected(true);
            }
            tagView.setOnClickListener(v -> {
                doSelect(v, position);
                if (mOnTagClickListener != null) {
                    // The listener's boolean result is not used.
                    mOnTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tagView);
        }
    }

    /**
     * Tapping a selected tag only deselects it; tapping another tag clears every selected one,
     * including several pre-checked ones, and leaves just the tapped tag selected.
     */
    private void doSelect(View view, int position) {
        if (mSelectedView.remove(position)) {
            view.setSelected(false);
            return;
        }
        for (int selected : mSelectedView) {
            getChildAt(selected).setSelected(false);
        }
        mSelectedView.clear();
        mSelectedView.add(position);
        view.setSelected(true);
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the layout's own set.
        return new HashSet<>(mSelectedView);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
