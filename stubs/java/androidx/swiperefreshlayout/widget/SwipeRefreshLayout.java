/*
 * Lays the content view out over the padded area and slides a spinner, drawn on top, down from the
 * top edge by half the pull distance, capped at twice the trigger distance.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Replacement for AndroidX SwipeRefreshLayout: holds one content view; pulling down while the
 * content is at its top brings a spinner down, and letting go past the trigger distance starts a
 * refresh (spinner kept, listener called) until setRefreshing(false).
 */
public class SwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar mSpinner;
    private final int mSlop, mTrigger;
    private OnRefreshListener mListener;
    private boolean mRefreshing, mPulling;
    private float mDownY;
    private int mOffset;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (64 * getResources().getDisplayMetrics().density);
        mSpinner = new ProgressBar(context);
        mSpinner.setVisibility(GONE);
        addView(mSpinner);
        // The spinner is drawn over the content.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // In this stub the spinner jumps to its new place at once, unlike the library, which
        // animates it in and out.
        offset(refreshing ? mTrigger : 0);
    }

    private void offset(int offset) {
        mOffset = offset;
        mSpinner.setVisibility(offset > 0 ? VISIBLE : GONE);
        requestLayout();
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mSpinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean pull(MotionEvent ev) {
        View target = target();
        // Only raw touch events drive the pull here, whereas the library also reacts to nested
        // scrolling from a child.
        if (!isEnabled() || mRefreshing || target == null || target.canScrollVertically(-1) && !mPulling) {
            mPulling = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && ev.getY() - mDownY > mSlop) {
                    mPulling = true;
                    mDownY = ev.getY();
                }
                if (mPulling) {
                    offset(Math.max(0, Math.min((int) (ev.getY() - mDownY) / 2, mTrigger * 2)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mTrigger;
                    setRefreshing(refresh);
                    if (refresh && mListener != null) {
                        mListener.onRefresh();
                    }
                }
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return isEnabled() && !mRefreshing;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int spinner = indexOfChild(mSpinner);
        if (drawingPosition == childCount - 1) {
            return spinner;
        }
        return drawingPosition >= spinner ? drawingPosition + 1 : drawingPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        mSpinner.measure(MeasureSpec.makeMeasureSpec(mTrigger * 5 / 8, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mTrigger * 5 / 8, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
        int size = mSpinner.getMeasuredWidth();
        int left = (r - l - size) / 2;
        mSpinner.layout(left, mOffset - size, left + size, mOffset);
    }
}
