/*
 * scrollToPositionWithOffset does nothing until the manager is attached to a RecyclerView, whereas
 * AndroidX keeps the position pending for the next layout.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/** Replacement for AndroidX RecyclerView's LinearLayoutManager: items one after another, vertical or horizontal. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverse = reverseLayout;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView != null) {
            mRecyclerView.jump(position, offset, false, true);
        }
    }

    /** Layout position of the last child that shows completely in the padded viewport. */
    public int findLastCompletelyVisibleItemPosition() {
        RecyclerView rv = mRecyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean v = mOrientation == VERTICAL;
        int from = (v ? rv.getScrollY() + rv.getPaddingTop() : rv.getScrollX() + rv.getPaddingLeft());
        int to = (v ? rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom() : rv.getScrollX() + rv.getWidth() - rv.getPaddingRight());
        for (int at = rv.mHolders.size() - 1; at >= 0; at--) {
            View child = rv.mHolders.get(at).itemView;
            if ((v ? child.getTop() : child.getLeft()) >= from && (v ? child.getBottom() : child.getRight()) <= to) {
                return at;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
