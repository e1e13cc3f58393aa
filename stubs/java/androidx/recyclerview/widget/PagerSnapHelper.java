package androidx.recyclerview.widget;

/** Replacement for AndroidX RecyclerView's PagerSnapHelper: after a drag the RecyclerView settles on a whole page. */
public class PagerSnapHelper {

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.mPaging = true;
        }
    }
}
