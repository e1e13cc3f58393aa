package com.chad.library.adapter.base.module;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Replacement for BRVAH 3's BaseLoadMoreModule: the row after the last item while a listener is
 * set, loading is enabled and there is data. Binding it (the list reached its end) while idle
 * marks it loading and asks the listener for the next page; loadMoreComplete makes it idle again,
 * loadMoreEnd stops it ("no more" shown, or the row removed with loadMoreEnd(true)).
 */
public class BaseLoadMoreModule {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int COMPLETE = 0;
    private static final int LOADING = 1;
    private static final int END = 2;

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private boolean endGone;
    private int status = COMPLETE;
    private TextView loadMoreView;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.adapter = baseQuickAdapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        adapter.notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setStatus(COMPLETE, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        setStatus(END, gone);
    }

    private void setStatus(int status, boolean gone) {
        this.status = status;
        endGone = gone;
        adapter.notifyDataSetChanged();
    }

    public boolean hasLoadMoreView() {
        return onLoadMoreListener != null && enableLoadMore && !adapter.getData().isEmpty() && !(status == END && endGone);
    }

    public View getLoadMoreView(ViewGroup parent) {
        if (loadMoreView == null) {
            loadMoreView = new TextView(parent.getContext());
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            loadMoreView.setPadding(0, padding, 0, padding);
            loadMoreView.setGravity(Gravity.CENTER);
            loadMoreView.setTextColor(Color.GRAY);
            loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return loadMoreView;
    }

    /**
     * Called when the load-more row is bound. The listener is asked from the main loop, once,
     * if the row is still idle by then.
     */
    public void autoLoadMore() {
        loadMoreView.setText(status == END ? "没有更多了" : "加载中…");
        if (status == COMPLETE) {
            MAIN.post(this::loadMore);
        }
    }

    private void loadMore() {
        if (status == COMPLETE && hasLoadMoreView()) {
            status = LOADING;
            onLoadMoreListener.onLoadMore();
        }
    }
}
