/*
 * A span count below 1 is raised to 1 here, where AndroidX's GridLayoutManager throws an
 * IllegalArgumentException.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/** Replacement for AndroidX RecyclerView's GridLayoutManager: vertical rows of spanCount equal spans. */
public class GridLayoutManager extends LinearLayoutManager {

    private int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    int lanes() {
        return mSpanCount;
    }

    @Override
    int span(int position, RecyclerView.LayoutParams lp) {
        return mSpanSizeLookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {

        public abstract int getSpanSize(int position);
    }
}
