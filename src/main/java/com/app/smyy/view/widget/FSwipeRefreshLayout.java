/*
 * Adds nothing to SwipeRefreshLayout: both constructors pass straight to the parent, so it behaves
 * like the library class.
 */
package com.app.smyy.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局，供各页面布局直接使用
 */
public class FSwipeRefreshLayout extends SwipeRefreshLayout {

    public FSwipeRefreshLayout(Context context) {
        super(context);
    }

    public FSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
