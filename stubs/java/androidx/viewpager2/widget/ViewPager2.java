package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Replacement for AndroidX ViewPager2: a horizontal RecyclerView of full-size pages that settles on
 * whole pages after a drag, turned into page-selected, page-scrolled and scroll-state callbacks.
 */
public final class ViewPager2 extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final RecyclerView mRecyclerView;
    private final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private int mCurrentItem;
    private int mState;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int width = recyclerView.getWidth();
                if (newState == SCROLL_STATE_IDLE && width > 0) {
                    // Selection is reported only once the scroll comes to rest. AndroidX
                    // ViewPager2 calls onPageSelected as soon as a released drag starts settling
                    // toward the new page.
                    select(Math.round(recyclerView.getScrollX() / (float) width));
                }
                state(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int width = recyclerView.getWidth();
                if (width > 0) {
                    int x = recyclerView.getScrollX();
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onPageScrolled(x / width, (x % width) / (float) width, x % width);
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Moves to the page, settling as a smooth scroll does. */
    public void setCurrentItem(int item) {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == mCurrentItem) {
            return;
        }
        // AndroidX ViewPager2's setCurrentItem(int) scrolls smoothly to the page. Here the page is
        // reached with a jump, and the settling and idle states are reported back to back within
        // this one call.
        state(SCROLL_STATE_SETTLING);
        select(item);
        mRecyclerView.scrollToPosition(item);
        state(SCROLL_STATE_IDLE);
    }

    /** Every page is laid out and kept, so any limit is already met. */
    public void setOffscreenPageLimit(int limit) {
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    private void select(int item) {
        if (item != mCurrentItem) {
            mCurrentItem = item;
            for (int i = 0; i < mCallbacks.size(); i++) {
                mCallbacks.get(i).onPageSelected(item);
            }
        }
    }

    private void state(int state) {
        if (state != mState) {
            mState = state;
            for (int i = 0; i < mCallbacks.size(); i++) {
                mCallbacks.get(i).onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                resolveSize(Math.max(mRecyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(mRecyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + mRecyclerView.getMeasuredWidth(), getPaddingTop() + mRecyclerView.getMeasuredHeight());
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            mRecyclerView.scrollTo(mCurrentItem * mRecyclerView.getWidth(), 0);
        }
    }

    public abstract static class OnPageChangeCallback {

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
