package androidx.viewpager2.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Replacement for AndroidX ViewPager2's FragmentViewHolder: a page's FrameLayout that a fragment is placed in. */
public final class FragmentViewHolder extends RecyclerView.ViewHolder {

    FragmentViewHolder(FrameLayout container) {
        super(container);
    }

    public FrameLayout getContainer() {
        return (FrameLayout) itemView;
    }
}
