/*
 * Keeps one adapter object per position and matches children to positions through
 * isViewFromObject. A drag release and setCurrentItem both end in go, which clamps the target
 * page, and scroll changes feed the page listeners.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Replacement for AndroidX ViewPager: every page of the adapter is made at once and laid out side
 * by side; the pager scrolls itself to the current page, follows a horizontal drag, settles on the
 * page a fling or the nearest position points at, and reports it to its listeners.
 */
public class ViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final ArrayList<OnPageChangeListener> mListeners = new ArrayList<>();
    private final ArrayList<Object> mItems = new ArrayList<>();
    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mState;
    private float mDownX, mDownY, mLastX;
    private VelocityTracker mVelocity;
    private final int mSlop, mMinFling;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            // Unlike the library, no startUpdate, finishUpdate or setPrimaryItem calls surround
            // the creation of items here.
            populate();
        }
    }

    private void populate() {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mItems.add(mAdapter.instantiateItem(this, i));
        }
        requestLayout();
    }

    private void clear() {
        for (int i = 0; i < mItems.size(); i++) {
            mAdapter.destroyItem(this, i, mItems.get(i));
        }
        mItems.clear();
    }

    public void setCurrentItem(int item) {
        if (!mItems.isEmpty()) {
            go(Math.max(0, Math.min(item, mItems.size() - 1)));
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    private void go(int item) {
        int to = item * getWidth();
        if (to != getScrollX()) {
            state(SCROLL_STATE_SETTLING);
        }
        if (item != mCurItem) {
            mCurItem = item;
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onPageSelected(item);
            }
        }
        // This stub jumps straight to the page and returns to idle in the same call, unlike the
        // library, which animates the settle over several frames. A listener therefore sees
        // SETTLING and IDLE back to back.
        scrollTo(to, 0);
        state(SCROLL_STATE_IDLE);
    }

    private void state(int state) {
        if (state != mState) {
            mState = state;
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, (mItems.size() - 1) * getWidth())), 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width > 0) {
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onPageScrolled(l / width, (l % width) / (float) width, l % width);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return mAdapter != null;
    }

    private boolean drag(MotionEvent ev) {
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mVelocity.clear();
                mDownX = mLastX = x;
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mDownX);
                if (mState != SCROLL_STATE_DRAGGING && mItems.size() > 1 && dx > mSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mLastX = x;
                    state(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mState == SCROLL_STATE_DRAGGING) {
                    int move = (int) (mLastX - x);
                    mLastX -= move;
                    scrollBy(move, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == SCROLL_STATE_DRAGGING) {
                    mVelocity.addMovement(ev);
                    mVelocity.computeCurrentVelocity(1000);
                    float speed = ev.getActionMasked() == MotionEvent.ACTION_UP ? mVelocity.getXVelocity() : 0;
                    int width = getWidth();
                    // A fling here needs only enough speed, whereas the library also requires the
                    // drag to cover a minimum distance before it treats the release as a fling.
                    int page = Math.abs(speed) > mMinFling ? getScrollX() / width + (speed < 0 ? 1 : 0)
                            : Math.round(getScrollX() / (float) width);
                    go(Math.max(0, Math.min(page, mItems.size() - 1)));
                }
                return false;
        }
        mVelocity.addMovement(ev);
        return mState == SCROLL_STATE_DRAGGING;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            for (int p = 0; p < mItems.size(); p++) {
                if (mAdapter.isViewFromObject(child, mItems.get(p))) {
                    child.layout(p * width + getPaddingLeft(), getPaddingTop(), (p + 1) * width - getPaddingRight(), b - t - getPaddingBottom());
                }
            }
        }
        if (mState == SCROLL_STATE_IDLE) {
            scrollTo(mCurItem * width, 0);
        }
    }

    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
