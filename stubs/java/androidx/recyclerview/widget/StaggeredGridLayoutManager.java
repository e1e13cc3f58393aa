/*
 * Places items in a fixed number of lanes, gives a full-span item every lane, and records the lane
 * each item lands in.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

/** Replacement for AndroidX RecyclerView's StaggeredGridLayoutManager: each item goes to the shortest span. */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mSpanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = Math.max(1, spanCount);
        mOrientation = orientation;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    @Override
    int lanes() {
        return mSpanCount;
    }

    @Override
    int span(int position, RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams && ((LayoutParams) lp).mFullSpan ? mSpanCount : 1;
    }

    @Override
    boolean staggered() {
        return true;
    }

    @Override
    void placed(RecyclerView.LayoutParams lp, int lane) {
        ((LayoutParams) lp).mSpanIndex = lane;
    }

    @Override
    RecyclerView.LayoutParams params(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams ? (LayoutParams) p : new LayoutParams(RecyclerView.LayoutParams.from(p));
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {

        boolean mFullSpan;
        int mSpanIndex;

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }

        public final int getSpanIndex() {
            return mSpanIndex;
        }
    }
}
