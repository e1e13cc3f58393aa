/*
 * Once made, holders stay attached as children however far they scroll, and any data change
 * rebinds every one of them in the next layout. AndroidX's RecyclerView detaches and recycles
 * views that scroll away, and rebinds only changed items.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replacement for AndroidX RecyclerView: a scrolling ViewGroup that creates, binds and lays out one
 * view per adapter item (no recycling; holders are reused by view type when the data changes). The
 * layout manager places the items; the view scrolls itself (scrollTo) over the laid-out content,
 * by code or by a drag, and tells its scroll listeners.
 */
public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /** The holders of positions 0 to size-1: items are made as far as a screen past the visible part. */
    final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final HashMap<Integer, ArrayDeque<ViewHolder>> mPool = new HashMap<>();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private OnScrollListener mScrollListener;
    private final State mState = new State();
    private final Rect mTmp = new Rect();
    private boolean mDirty;
    /** Set by PagerSnapHelper: a drag settles on a whole page. */
    boolean mPaging;
    int mContentW, mContentH, mPending = NO_POSITION;
    private int mScrollState, mPendingOffset;
    private boolean mPendingSmooth, mPendingAtStart;
    /** Set while scrollToPosition or a layout pass moves the content: as in RecyclerView, scroll listeners hear it as dx 0, dy 0. */
    private boolean mJumping;
    private float mDownX, mDownY, mLastX, mLastY;
    private VelocityTracker mVelocity;
    private final int mSlop, mMinFling;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        scrollTo(0, 0);
        dataChanged(0, 0, 0);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        // Children get the new manager's kind of layout params.
        dataChanged(0, 0, 0);
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public int getScrollState() {
        return mScrollState;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = ((LayoutParams) child.getLayoutParams()).mViewHolder;
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (ViewHolder holder : mHolders) {
            if (holder.mPosition == position && position != NO_POSITION) {
                return holder;
            }
        }
        return null;
    }

    public void scrollToPosition(int position) {
        jump(position, 0, false, false);
    }

    public void smoothScrollToPosition(int position) {
        // The scroll is not animated: the view jumps in one scrollTo, and the state reads settling
        // only until that jump is applied. AndroidX animates the scroll over several frames.
        jump(position, 0, true, false);
    }

    /** Brings the item into view (or to the start edge plus offset) now, or after the coming layout. */
    void jump(int position, int offset, boolean smooth, boolean atStart) {
        mPending = position;
        mPendingOffset = offset;
        mPendingSmooth = smooth;
        mPendingAtStart = atStart;
        if (smooth) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        if (isLaidOut() && !isLayoutRequested() && position < mHolders.size()) {
            applyPending();
        } else {
            requestLayout();
        }
    }

    private void applyPending() {
        if (mPending >= 0 && mPending < mHolders.size() && mLayout != null) {
            boolean v = mLayout.mOrientation == VERTICAL;
            View child = mHolders.get(mPending).itemView;
            // the item with its decorations, as the real layout managers bring it into view
            Rect in = new Rect();
            insets(child, in);
            int start = v ? child.getTop() - in.top : child.getLeft() - in.left;
            int end = v ? child.getBottom() + in.bottom : child.getRight() + in.right;
            int padStart = v ? getPaddingTop() : getPaddingLeft();
            int padEnd = v ? getPaddingBottom() : getPaddingRight();
            int size = v ? getHeight() : getWidth();
            int to = v ? getScrollY() : getScrollX();
            if (mPendingAtStart) {
                to = start - padStart - mPendingOffset;
            } else if (start < to + padStart) {
                to = start - padStart;
            } else if (end > to + size - padEnd) {
                to = end - size + padEnd;
            }
            mJumping = !mPendingSmooth;
            scrollTo(v ? getScrollX() : to, v ? to : getScrollY());
            mJumping = false;
        }
        mPending = NO_POSITION;
        if (mPendingSmooth) {
            mPendingSmooth = false;
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    /** Called by the adapter's notify methods: kind 1 insert, -1 remove, 0 any other change. */
    void dataChanged(int start, int count, int kind) {
        if (kind != 0) {
            for (ViewHolder holder : mHolders) {
                if (holder.mPosition >= start + (kind < 0 ? count : 0)) {
                    holder.mPosition += kind * count;
                } else if (kind < 0 && holder.mPosition >= start) {
                    holder.mPosition = NO_POSITION;
                }
            }
        }
        mDirty = true;
        requestLayout();
        invalidate();
    }

    /** Starts a layout pass: after a data change every holder goes back to the pool to be bound again. */
    void recycle() {
        mState.mItemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (mDirty) {
            mDirty = false;
            for (ViewHolder holder : mHolders) {
                mPool.computeIfAbsent(holder.mItemViewType, k -> new ArrayDeque<>()).add(holder);
            }
            mHolders.clear();
        }
    }

    /** The bound holder of the next position, taken from the pool (same view type) or made, and added. */
    @SuppressWarnings("unchecked")
    ViewHolder holder(int position) {
        if (position < mHolders.size()) {
            return mHolders.get(position);
        }
        int type = mAdapter.getItemViewType(position);
        ArrayDeque<ViewHolder> reuse = mPool.get(type);
        ViewHolder holder = reuse == null ? null : reuse.poll();
        if (holder == null) {
            holder = mAdapter.onCreateViewHolder(this, type);
            holder.mItemViewType = type;
        }
        holder.mPosition = position;
        mHolders.add(holder);
        mAdapter.onBindViewHolder(holder, position);
        LayoutParams lp = params(holder.itemView.getLayoutParams());
        lp.mViewHolder = holder;
        if (holder.mOwner != this) {
            holder.mOwner = this;
            addViewInLayout(holder.itemView, -1, lp, true);
            mAdapter.onViewAttachedToWindow(holder);
        } else if (holder.itemView.getLayoutParams() != lp) {
            holder.itemView.setLayoutParams(lp);
        }
        return holder;
    }

    /** Ends a layout pass: removes the pooled holders no position needed. */
    void dropPool() {
        for (ArrayDeque<ViewHolder> left : mPool.values()) {
            for (ViewHolder holder : left) {
                if (((LayoutParams) holder.itemView.getLayoutParams()).mViewHolder == holder) {
                    removeViewInLayout(holder.itemView);
                }
                holder.mPosition = NO_POSITION;
                holder.mOwner = null;
            }
        }
        mPool.clear();
    }

    /** Sums the offsets the decorations ask for around a child. */
    void insets(View child, Rect out) {
        out.setEmpty();
        for (ItemDecoration decoration : mDecorations) {
            mTmp.setEmpty();
            decoration.getItemOffsets(mTmp, child, this, mState);
            out.left += mTmp.left;
            out.top += mTmp.top;
            out.right += mTmp.right;
            out.bottom += mTmp.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout != null && mAdapter != null) {
            mLayout.fill(this, widthSpec, heightSpec);
        } else {
            mContentW = getPaddingLeft() + getPaddingRight();
            mContentH = getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(Math.max(mContentW, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(mContentH, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean reverse = mLayout != null && mLayout.mReverse;
        boolean v = mLayout == null || mLayout.mOrientation == VERTICAL;
        int total = v ? Math.max(mContentH, getHeight()) : Math.max(mContentW, getWidth());
        for (ViewHolder holder : mHolders) {
            LayoutParams lp = (LayoutParams) holder.itemView.getLayoutParams();
            if (!reverse) {
                holder.itemView.layout(lp.mLeft, lp.mTop, lp.mRight, lp.mBottom);
            } else if (v) {
                holder.itemView.layout(lp.mLeft, total - lp.mBottom, lp.mRight, total - lp.mTop);
            } else {
                holder.itemView.layout(total - lp.mRight, lp.mTop, total - lp.mLeft, lp.mBottom);
            }
        }
        mJumping = true;
        scrollTo(getScrollX(), getScrollY());
        mJumping = false;
        if (mPending != NO_POSITION) {
            applyPending();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, mContentW - getWidth())), Math.max(0, Math.min(y, mContentH - getHeight())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean v = mLayout == null || mLayout.mOrientation == VERTICAL;
        if (mHolders.size() < mState.mItemCount && (v ? t + 2 * getHeight() > mContentH : l + 2 * getWidth() > mContentW)) {
            requestLayout();
        }
        int dx = mJumping ? 0 : l - oldl;
        int dy = mJumping ? 0 : t - oldt;
        if (mScrollListener != null) {
            mScrollListener.onScrolled(this, dx, dy);
        }
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    /** Stops a scroll in progress (the chat screens call it by reflection). */
    void cancelScroll() {
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(this, state);
        }
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mContentW;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentH;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return mLayout != null;
    }

    /** Follows a finger: past the touch slop along a direction with more content than fits, it drags. */
    private boolean drag(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mVelocity.clear();
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean h = mLayout.canScrollHorizontally() && mContentW > getWidth();
                boolean v = mLayout.canScrollVertically() && mContentH > getHeight();
                float dx = Math.abs(x - mDownX);
                float dy = Math.abs(y - mDownY);
                if (mScrollState != SCROLL_STATE_DRAGGING && (h && dx > mSlop && dx > dy || v && dy > mSlop && dy > dx)) {
                    mLastX = x;
                    mLastY = y;
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    int moveX = mLayout.canScrollHorizontally() ? (int) (mLastX - x) : 0;
                    int moveY = mLayout.canScrollVertically() ? (int) (mLastY - y) : 0;
                    mLastX -= moveX;
                    mLastY -= moveY;
                    scrollBy(moveX, moveY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A released drag never flings: without paging the content stops where the finger
                // left it, while AndroidX keeps scrolling with the release velocity.
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    mVelocity.addMovement(e);
                    mVelocity.computeCurrentVelocity(1000);
                    if (mPaging) {
                        settle(e.getActionMasked() == MotionEvent.ACTION_UP ? mVelocity : null);
                    }
                    setScrollState(SCROLL_STATE_IDLE);
                }
                return false;
        }
        mVelocity.addMovement(e);
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    /** Moves to the page a fling points at, or else the nearest page. */
    private void settle(VelocityTracker velocity) {
        boolean v = mLayout.mOrientation == VERTICAL;
        int size = v ? getHeight() : getWidth();
        int at = v ? getScrollY() : getScrollX();
        float speed = velocity == null ? 0 : v ? velocity.getYVelocity() : velocity.getXVelocity();
        int page = Math.abs(speed) > mMinFling ? at / size + (speed < 0 ? 1 : 0) : Math.round(at / (float) size);
        int to = Math.max(0, Math.min(page * size, (v ? mContentH : mContentW) - size));
        if (to != at) {
            setScrollState(SCROLL_STATE_SETTLING);
            // The snap is made in one jump, and the caller sets the state back to idle right
            // after; AndroidX's PagerSnapHelper animates the snap.
            scrollTo(v ? 0 : to, v ? to : 0);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : mDecorations) {
            decoration.onDraw(c, this, mState);
        }
    }

    LayoutParams params(ViewGroup.LayoutParams p) {
        return mLayout != null ? mLayout.params(p) : LayoutParams.from(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return params(new LayoutParams(getContext(), attrs));
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return params(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return params(null);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        ViewHolder mViewHolder;
        /** The child's place in the content, before scrolling and reversing. */
        int mLeft, mTop, mRight, mBottom;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        static LayoutParams from(ViewGroup.LayoutParams p) {
            if (p instanceof LayoutParams) {
                return (LayoutParams) p;
            }
            if (p instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) p);
            }
            return p == null ? new LayoutParams(WRAP_CONTENT, WRAP_CONTENT) : new LayoutParams(p);
        }
    }

    public static class State {

        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = -1;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<>(1);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        private void changed(int start, int count, int kind) {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.dataChanged(start, count, kind);
            }
        }

        public final void notifyDataSetChanged() {
            changed(0, 0, 0);
        }

        public final void notifyItemChanged(int position) {
            // Rebinds every holder on the next layout, not only this position, unlike AndroidX.
            changed(position, 1, 0);
        }

        /**
         * Inserts and removals shift holder positions at once, but they are shown without the item
         * animations that AndroidX's default animator plays.
         */
        public final void notifyItemInserted(int position) {
            changed(position, 1, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            changed(positionStart, itemCount, 1);
        }

        public final void notifyItemRemoved(int position) {
            changed(position, 1, -1);
        }

    }

    public abstract static class ItemDecoration {

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Places every item: in one lane (linear), in rows of spans (grid) or in the shortest of
     * several lanes (staggered), along the orientation, with margins and decoration offsets.
     */
    public abstract static class LayoutManager {

        RecyclerView mRecyclerView;
        int mOrientation = VERTICAL;
        boolean mReverse;

        int lanes() {
            return 1;
        }

        int span(int position, LayoutParams lp) {
            return 1;
        }

        boolean staggered() {
            return false;
        }

        /** Told the lane an item goes to before its decoration offsets are asked for. */
        void placed(LayoutParams lp, int lane) {
        }

        LayoutParams params(ViewGroup.LayoutParams p) {
            return LayoutParams.from(p);
        }

        public boolean canScrollHorizontally() {
            return mOrientation == HORIZONTAL;
        }

        public boolean canScrollVertically() {
            return mOrientation == VERTICAL;
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(position);
            }
        }

        private static int min(int[] values) {
            int min = values[0];
            for (int value : values) {
                min = Math.min(min, value);
            }
            return min;
        }

        private static int max(int[] values) {
            int max = values[0];
            for (int value : values) {
                max = Math.max(max, value);
            }
            return max;
        }

        /**
         * Items are measured and placed during onMeasure. With reverseLayout or an unspecified
         * main size, every item is created and bound in one pass, where AndroidX binds only those
         * the viewport needs.
         */
        void fill(RecyclerView rv, int widthSpec, int heightSpec) {
            boolean v = mOrientation == VERTICAL;
            int crossSpec = v ? widthSpec : heightSpec;
            int mainSpec = v ? heightSpec : widthSpec;
            int crossPad = v ? rv.getPaddingLeft() : rv.getPaddingTop();
            int crossPadEnd = v ? rv.getPaddingRight() : rv.getPaddingBottom();
            int mainPad = v ? rv.getPaddingTop() : rv.getPaddingLeft();
            int mainPadEnd = v ? rv.getPaddingBottom() : rv.getPaddingRight();
            int crossMode = MeasureSpec.getMode(crossSpec);
            int n = lanes();
            int laneSize = crossMode == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad - crossPadEnd) / n;
            int viewport = MeasureSpec.getMode(mainSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(mainSpec) - mainPad - mainPadEnd : -1;
            // Items are made up to a screen past the visible part, all of them when the size is free.
            int limit = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED || mReverse ? -1
                    : (v ? rv.getScrollY() : rv.getScrollX()) + 2 * MeasureSpec.getSize(mainSpec);
            int[] ends = new int[n];
            java.util.Arrays.fill(ends, mainPad);
            int lane = n;
            int rowStart = mainPad;
            int maxCross = 0;
            Rect in = new Rect();
            rv.recycle();
            for (int p = 0; p < rv.mState.mItemCount; p++) {
                if (p >= rv.mHolders.size() && limit >= 0 && p > rv.mPending && min(ends) > limit) {
                    break;
                }
                ViewHolder holder = rv.holder(p);
                View child = holder.itemView;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // A span size outside 1 to the lane count is clamped here; AndroidX's
                // GridLayoutManager throws when an item asks for more spans than the grid has.
                int span = Math.min(n, Math.max(1, span(holder.mPosition, lp)));
                int start;
                if (staggered()) {
                    int shortest = 0;
                    for (int i = 1; i < n; i++) {
                        if (ends[i] < ends[shortest]) {
                            shortest = i;
                        }
                    }
                    start = ends[shortest];
                    lane = shortest;
                    if (span == n) {
                        lane = 0;
                        start = max(ends);
                    }
                } else {
                    if (lane + span > n) {
                        lane = 0;
                        rowStart = Math.max(rowStart, max(ends));
                    }
                    start = rowStart;
                }
                placed(lp, lane);
                rv.insets(child, in);
                int crossUsed = v ? lp.leftMargin + lp.rightMargin + in.left + in.right : lp.topMargin + lp.bottomMargin + in.top + in.bottom;
                int mainUsed = v ? lp.topMargin + lp.bottomMargin + in.top + in.bottom : lp.leftMargin + lp.rightMargin + in.left + in.right;
                int childCross = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(laneSize * span,
                        n == 1 ? crossMode : MeasureSpec.EXACTLY), crossUsed, v ? lp.width : lp.height);
                int mainLp = v ? lp.height : lp.width;
                int childMain = mainLp >= 0 ? MeasureSpec.makeMeasureSpec(mainLp, MeasureSpec.EXACTLY)
                        : mainLp == LayoutParams.MATCH_PARENT && viewport >= 0
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, viewport - mainUsed), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(v ? childCross : childMain, v ? childMain : childCross);
                int crossSize = v ? child.getMeasuredWidth() : child.getMeasuredHeight();
                int mainSize = v ? child.getMeasuredHeight() : child.getMeasuredWidth();
                int c0 = crossPad + lane * laneSize + (v ? lp.leftMargin + in.left : lp.topMargin + in.top);
                int m0 = start + (v ? lp.topMargin + in.top : lp.leftMargin + in.left);
                lp.mLeft = v ? c0 : m0;
                lp.mTop = v ? m0 : c0;
                lp.mRight = lp.mLeft + (v ? crossSize : mainSize);
                lp.mBottom = lp.mTop + (v ? mainSize : crossSize);
                for (int i = lane; i < lane + span; i++) {
                    ends[i] = start + mainSize + mainUsed;
                }
                maxCross = Math.max(maxCross, lane * laneSize + crossSize + crossUsed);
                lane += span;
            }
            rv.dropPool();
            int mainEnd = Math.max(mainPad, max(ends));
            rv.mContentW = v ? crossPad + maxCross + crossPadEnd : mainEnd + mainPadEnd;
            rv.mContentH = v ? mainEnd + mainPadEnd : crossPad + maxCross + crossPadEnd;
        }
    }
}
